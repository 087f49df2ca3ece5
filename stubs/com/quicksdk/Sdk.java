/* Stand-in for the channel SDK, which no registry serves: only the members the SDK calls. */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;

/**
 * Each call is only written to the log under "quicksdk"; init and exit call the notifier set on
 * QuickSDK at once, on the caller's thread, and exit shows no dialog.
 */
public class Sdk {

	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	/** Succeeds when both the product code and key are given. */
	public void init(Activity activity, String productCode, String productKey) {
		QuickSDK.log("init " + productCode + " " + productKey);
		if (productCode == null || productCode.isEmpty() || productKey == null || productKey.isEmpty()) {
			QuickSDK.getInstance().initNotifier.onFailed("productCode and productKey are needed", "");
		} else {
			QuickSDK.getInstance().initNotifier.onSuccess();
		}
	}

	public void onCreate(Activity activity) { lifecycle("onCreate", activity); }
	public void onStart(Activity activity) { lifecycle("onStart", activity); }
	public void onStop(Activity activity) { lifecycle("onStop", activity); }
	public void onResume(Activity activity) { lifecycle("onResume", activity); }
	public void onPause(Activity activity) { lifecycle("onPause", activity); }
	public void onRestart(Activity activity) { lifecycle("onRestart", activity); }
	public void onDestroy(Activity activity) { lifecycle("onDestroy", activity); }

	/**
	 * The lifecycle calls do nothing but log the call's name and the activity's class name.
	 */
	private void lifecycle(String name, Activity activity) {
		QuickSDK.log(name + " " + activity.getClass().getSimpleName());
	}

	public void onNewIntent(Intent intent) {
		QuickSDK.log("onNewIntent " + intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		QuickSDK.log("onActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		QuickSDK.log("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
	}

	/** The channel's exit dialog; the user confirms. */
	public void exit(Activity activity) {
		QuickSDK.log("exit");
		QuickSDK.getInstance().exitNotifier.onSuccess();
	}
}
