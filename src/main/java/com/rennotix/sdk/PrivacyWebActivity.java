/*
 * Shows one agreement page from the app's assets under a matching title, chosen by the
 * agreementName extra; the close button finishes it.
 */
package com.rennotix.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * The agreement page that PrivacyActivity opens: extra agreementName "privacy" or "user".
 */
public class PrivacyWebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_web);
		// Any value other than "user", a missing extra included, gives the privacy page.
		boolean user = "user".equals(getIntent().getStringExtra("agreementName"));
		((TextView) findViewById(R.id.tv_title)).setText(user ? "用户协议" : "隐私政策");
		((WebView) findViewById(R.id.wv_webview)).loadUrl("file:///android_asset/" + (user ? "user" : "privacy") + ".html");
		findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
