/*
 * Static front for the game. It keeps one channel proxy and the game activity in static fields,
 * and every game call or forwarded lifecycle event goes to the proxy with that activity. Calls
 * that take a listener first store it in the proxy's field, then invoke the proxy. init or
 * onCreate must run first, since both set the activity that later calls pass on.
 */
package com.sybevio.app.sdk.framework;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.sybevio.app.sdk.PoolProxyChannel;

import java.util.Map;

/**
 * The game's entry to the pool framework: the base activities forward their callbacks here, and
 * the game makes its SDK calls here. Both go to the channel proxy with the game's activity.
 */
public class PoolSdkHelper {

	public static boolean hasInit = false;

	/**
	 * Created when the class loads and never reassigned, so every caller shares the same proxy
	 * along with its listener and user fields.
	 */
	static PoolProxy poolProxy = PoolProxyChannel.getInstance();
	/**
	 * The last activity given to init or onCreate; null before either runs, and overwritten by
	 * each.
	 */
	private static Activity activity;

	public static void init(Activity gameActivity, PoolSdkCallBackListener listener) {
		activity = gameActivity;
		poolProxy.callBackListener = listener;
		// The listener is stored before onCreate so that an init result reported during the call
		// already has somewhere to go.
		poolProxy.onCreate(gameActivity);
	}

	public static void login(String custom, PoolLoginListener listener) {
		poolProxy.loginListener = listener;
		poolProxy.login(activity, custom);
	}

	public static void submitRoleData(PoolRoleInfo roleInfo) {
		poolProxy.submitRoleData(activity, roleInfo);
	}

	public static void pay(PoolPayInfo payInfo, PoolPayListener listener) {
		poolProxy.payListenter = listener;
		poolProxy.pay(activity, payInfo);
	}

	public static void logout(PoolLogoutListener listener) {
		poolProxy.logoutListener = listener;
		poolProxy.logout(activity);
	}

	public static void showExitDialog(PoolExitDialogListener listener) {
		// When the channel has no exit dialog, nothing happens: no dialog is shown, no listener is
		// stored and no callback comes.
		if (hasExitDialog()) {
			poolProxy.exitDialogListener = listener;
			poolProxy.showExitDialog(activity);
		}
	}

	public static void switchAccount() {
		poolProxy.switchAccount(activity);
	}

	public static void openChannelCenter() {
		poolProxy.openChannelCenter(activity);
	}

	public static boolean hasExitDialog() {
		return poolProxy.hasExitDialog();
	}

	public static boolean hasSwitchAccount() {
		return poolProxy.hasSwitchAccount();
	}

	public static boolean hasLogout() {
		return poolProxy.hasLogout();
	}

	public static boolean hasChannelCenter() {
		return poolProxy.hasChannelCenter(activity);
	}

	/**
	 * Null when the config lacks gameChannelId or was not read.
	 */
	public static String getGameChannelId() {
		return PoolSdkConfig.getConfigByKey("gameChannelId");
	}

	/**
	 * Called from the base activities; it also replaces the stored activity, so a recreated
	 * activity is the one later calls use.
	 */
	public static void onCreate(Activity gameActivity, Bundle savedInstanceState) {
		activity = gameActivity;
		poolProxy.activityOnCreate(gameActivity, savedInstanceState);
	}

	public static void onStart() {
		poolProxy.onStart(activity);
	}

	public static void onResume() {
		poolProxy.onResume(activity);
	}

	public static void onPause() {
		poolProxy.onPause(activity);
	}

	public static void onRestart() {
		poolProxy.onRestart(activity);
	}

	public static void onStop() {
		poolProxy.onStop(activity);
	}

	public static void onDestroy() {
		poolProxy.onDestroy(activity);
	}

	public static void onNewIntent(Intent intent) {
		poolProxy.onNewIntent(activity, intent);
	}

	/**
	 * These three pass no activity on.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		poolProxy.onActivityResult(requestCode, resultCode, data);
	}

	public static void onConfigurationChanged(Configuration newConfig) {
		poolProxy.onConfigurationChanged(newConfig);
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		poolProxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	// The channel has nothing to do with these callbacks.
	public static void onKeyDown(int keyCode, KeyEvent event) {}
	public static void onBackPressed() {}
	public static void onWindowFocusChanged(boolean hasFocus) {}
	public static void onAttachedToWindow() {}
	public static void onWindowAttributesChanged(WindowManager.LayoutParams params) {}
	public static void onDetachedFromWindow() {}
	public static void onSaveInstanceState(Bundle outState) {}
	public static void onRestoreInstanceState(Bundle savedInstanceState) {}
	public static void callFunc(String funcName, Map<Object, Object> data) {}
}
