/*
 * Checks the consent screen under Robolectric, then follows each linked title in the notice into
 * PrivacyWebActivity. It also runs the splash into the example game.
 */
package com.rennotix.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.sybevio.app.sdk.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/** Consent, the agreement pages, and the splash into the game. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

	/**
	 * Runs the full create, start and resume sequence, so the activity is on screen when returned.
	 */
	private static PrivacyActivity launch() {
		return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
	}

	/**
	 * Class name of the next intent the activity started, or null; each call consumes that intent.
	 */
	private static String started(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void consentIsStoredOnAgreeOnlyAndRemembered() {
		// The same preferences file the activity writes; mode 0 is private.
		SharedPreferences privacy = RuntimeEnvironment.getApplication().getSharedPreferences("privacy", 0);
		PrivacyActivity cancelled = launch();
		cancelled.findViewById(R.id.tv_cancel).performClick();
		assertTrue(cancelled.isFinishing());
		assertNull(started(cancelled));
		assertFalse(privacy.contains("isagree"));

		PrivacyActivity agreed = launch();
		agreed.findViewById(R.id.tv_agree).performClick();
		assertTrue(privacy.getBoolean("isagree", false));
		assertEquals(SplashActivity.class.getName(), started(agreed));
		assertTrue(agreed.isFinishing());

		PrivacyActivity again = launch();
		// Once consent is stored, the notice's view is gone and the splash starts straight away.
		assertNull(again.findViewById(R.id.tv_content));
		assertEquals(SplashActivity.class.getName(), started(again));
	}

	@Test
	public void eachTitleOpensItsAgreementPage() throws Exception {
		PrivacyActivity notice = launch();
		TextView content = notice.findViewById(R.id.tv_content);
		Spanned text = (Spanned) content.getText();
		ClickableSpan[] titles = text.getSpans(0, text.length(), ClickableSpan.class);
		String[][] pages = {{"privacy", "隐私政策"}, {"user", "用户协议"}};
		// The test expects exactly two clickable spans, with privacy first.
		assertEquals(pages.length, titles.length);
		for (int i = 0; i < pages.length; i++) {
			// Each clickable range must be the title wrapped in 《 and 》.
			assertEquals("《" + pages[i][1] + "》", text.subSequence(text.getSpanStart(titles[i]), text.getSpanEnd(titles[i])).toString());
			titles[i].onClick(content);
			Intent intent = shadowOf(notice).getNextStartedActivity();
			assertEquals(pages[i][0], intent.getStringExtra("agreementName"));
			PrivacyWebActivity page = Robolectric.buildActivity(PrivacyWebActivity.class, intent).setup().get();
			assertEquals(pages[i][1], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
			String url = shadowOf((WebView) page.findViewById(R.id.wv_webview)).getLastLoadedUrl();
			// Strips the asset URL prefix to open the same file through AssetManager and check
			// that it holds the title.
			InputStream html = page.getAssets().open(url.replace("file:///android_asset/", ""));
			assertTrue(new String(html.readAllBytes(), "UTF-8").contains(pages[i][1]));
			page.findViewById(R.id.btn_close).performClick();
			assertTrue(page.isFinishing());
		}
	}

	@Test
	public void splashStartsTheConfiguredGame() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Lets the splash's pending start run; without idling, no next activity is recorded.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(ExampleGameActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		ExampleGameActivity game = Robolectric.buildActivity(ExampleGameActivity.class, intent).setup().get();
		// By the end of setup the init callback has already been shown, starting with code 11.
		assertTrue(game.results.getText().toString().startsWith("init: 11 "));
	}
}
