/*
 * Splash screen run by the channel SDK. When the splash stops, it loads the pool config, starts
 * the activity named by its "MainActivity" key in this package, and then finishes itself.
 */
package com.sybevio.app.sdk;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;

import com.sybevio.app.sdk.framework.PoolSdkConfig;
import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

	@Override
	public void onSplashStop() {
		Intent intent = new Intent();
        // The config must be read before getConfigByKey can return the main activity name.
        PoolSdkConfig.readPoolSdkConfigData(this);
		String packageName =   this.getPackageName();
		String mainActivityName = PoolSdkConfig.getConfigByKey("MainActivity");
		ComponentName componentName = new ComponentName(packageName, mainActivityName);
		intent.setComponent(componentName);
		startActivity(intent);
		finish();
	}

	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}

}
