/*
 * Shows a consent screen once and then hands off to the app's main activity. On create it reads a
 * flag from the "privacy" preferences; if the flag is set it goes straight to enterApp, otherwise
 * it builds the screen. The layout and views are found by name through getIdentifier rather than
 * through R constants. Agreeing stores the flag and launches the class named by this activity's
 * "main_activity_name" meta-data. Tapping either title in the text opens the class named by
 * "web_activity_name", with an "agreementName" extra.
 */
package com.rennotix.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybevio.app.sdk.framework.PoolSdkConfig;
import com.sybevio.app.sdk.framework.PoolSdkHelper;

public class PrivacyActivity extends Activity {

	private LinearLayout llPolicy;

	Button tvCancel;
	Button tvAgree;
	/**
	 * Opened in onCreate before anything else runs; enterApp reads and writes through it, so it
	 * must not be used before onCreate.
	 */
	private SharedPreferences privacy = null;
	final String ISAGREE = "isagree";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if(privacy == null ) {
        	privacy = getSharedPreferences("privacy", MODE_PRIVATE);  
		}
        // Defaults to false, so a first launch or cleared app data shows the consent screen.
        boolean isAgree =  privacy.getBoolean(ISAGREE,false);
        if(isAgree){
			// The return skips setContentView, and enterApp finishes this activity, so an agreed
			// user never sees the layout.
			enterApp();
			return;
		}
		int contentViewId = getResources().getIdentifier("activity_privacy", "layout", getPackageName());
		setContentView(contentViewId);
		initView();
	}
	/**
	 * Expects the layout to hold views named tv_content, tv_cancel and tv_agree; if a name is
	 * missing, getIdentifier returns 0 and the matching view lookup fails.
	 */
	private void initView(){
		
		int textViewId = getResources().getIdentifier("tv_content", "id", getPackageName());
		TextView textView  = findViewById(textViewId);
		
		int tvCancelId = getResources().getIdentifier("tv_cancel", "id", getPackageName());
		tvCancel  = findViewById(tvCancelId);
		
		int tvAgreeId = getResources().getIdentifier("tv_agree", "id", getPackageName());
		tvAgree  = findViewById(tvAgreeId);
		
		System.out.println("textView------"+textView);
		System.out.println("tvCancel------"+tvCancel);
		System.out.println("tvAgree------"+tvAgree);
		
        tvCancel.setOnClickListener(new View.OnClickListener() {
        	
            @Override
            public void onClick(View v) {
            	// Closes the screen without storing the flag, so the consent screen shows again on
            	// the next launch.
            	finish();
            }
        });
       
        tvAgree.setOnClickListener(new View.OnClickListener() {
        	
            @Override
            public void onClick(View v) {
            	enterApp();
            }
        });
        
        
        String text = "欢迎下载本游戏，我们非常重视个人信息和隐私保护。请在使用我们的服务前，详细阅读并同意《隐私政策》和《用户协议》";
        textView.setText(text);
        
        int startPrivacy = text.indexOf("《隐私政策》");
        // Adds six characters: the four-character title plus its two brackets. Here the privacy
        // title starts at 42, so its span is 42 to 48, and the agreement title spans 49 to 55, the
        // end of the text. Both titles are in the text, so neither index is -1.
        int endPrivacy = startPrivacy + 6;
        
        int startAgreement =  text.indexOf("《用户协议》");
        int endAgreement = startAgreement + 6;
        
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append(text);
        
        spanStr.setSpan(new ClickableSpan() {
            @Override
			public void updateDrawState(TextPaint paint) {
				super.updateDrawState(paint);
				// Draws both link titles in the same orange colour.
				paint.setColor(Color.parseColor("#f59a23"));
				//去除 超链接样式的 下划线
				paint.setUnderlineText(false);
			}
            @Override
            public void onClick(View widget) {
            	System.out.println("隐私政策");
            	// The key "privacy" or "user" becomes the "agreementName" extra that the web
            	// activity reads.
            	startProtocolActivity("privacy");
            }
        }, startPrivacy, endPrivacy, 0);
        
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint paint) {
                 super.updateDrawState(paint);
                 paint.setColor(Color.parseColor("#f59a23"));
                 paint.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
            	System.out.println("用户协议");
            	startProtocolActivity("user");
            }
        }, startAgreement, endAgreement, 0);
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpan onClick
        // handlers.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Replaces the plain text set earlier with the span-carrying copy.
        textView.setText(spanStr, TextView.BufferType.SPANNABLE);
	}
	
	private void enterApp(){
		try {
            SharedPreferences.Editor editor = privacy.edit();
            editor.putBoolean(ISAGREE, true);
            // commit writes synchronously, so the flag is saved before navigation starts.
            editor.commit();
            boolean isAgree =  privacy.getBoolean(ISAGREE,false);
            System.out.println("isAgree----222----"+isAgree);
				
			final PackageManager packageManager = getPackageManager();
			// Reads meta-data from this activity's own manifest entry. If the key or the class is
			// missing, the exception is printed and the screen stays open.
			ActivityInfo activityInfo = packageManager.getActivityInfo(getComponentName(),PackageManager.GET_META_DATA);
			String mainActivityName = activityInfo.metaData.getString("main_activity_name");
			Class<?> mainActivityClass = Class.forName(mainActivityName);
			if (mainActivityClass == null)
			{
				Log.e("U8SDK","_____ cant load mainActivity:"+mainActivityName);
				return;
			}
			Intent mainActivityIntent = new Intent(this, mainActivityClass);
			startActivity(mainActivityIntent);
			// Finishing removes this screen from the back stack, so Back from the main activity
			// does not return here.
			finish();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	/**
	 * Does not finish, so Back from the web page returns to the consent screen.
	 */
	private void startProtocolActivity(String agreementName){
		try {
			final PackageManager packageManager = getPackageManager();
			ActivityInfo activityInfo = packageManager.getActivityInfo(getComponentName(),PackageManager.GET_META_DATA);
			String webActivityName = activityInfo.metaData.getString("web_activity_name");
			Class<?> webActivityClass = Class.forName(webActivityName);
			if (webActivityClass == null)
			{
				Log.e("U8SDK","_____ cant load mainActivity:"+webActivityName);
				return;
			}			
			Intent intent = new Intent(this, webActivityClass);
			intent.putExtra("agreementName", agreementName);
			startActivity(intent);


			// Runs after the web activity has already started, so an exception here is caught and
			// does not undo the launch.
			PoolSdkConfig.readPoolSdkConfigData(this);
			
			String str = PoolSdkHelper.getGameChannelId();
			System.out.println("ckey======222======>"+str);

		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

}
