/*
 * Base for the channel implementation. PoolSdkHelper stores the game's listener in the matching
 * field just before each call, so each callback goes to the listener of the latest call of its
 * kind. PoolSdkHelper also forwards activity lifecycle events through the abstract hooks.
 */
package com.sybevio.app.sdk.framework;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * A channel's side of the pool framework. PoolSdkHelper sets the game's listeners here and calls
 * the channel through these methods; the channel reports back to the listeners.
 */
public abstract class PoolProxy {

	/**
	 * Set by PoolSdkHelper.init before onCreate runs, so init's result can be reported during
	 * onCreate.
	 */
	protected PoolSdkCallBackListener callBackListener;
	protected PoolLoginListener loginListener;
	protected PoolLogoutListener logoutListener;
	protected PoolPayListener payListenter;
	protected PoolExitDialogListener exitDialogListener;
	/** The custom string of the latest login call. */
	protected String loginCustomString;
	/** The pool server's user id of the logged-in user, set by a successful login check. */
	protected String sdkUserId;

	public PoolProxy() {
	}

	protected PoolLoginInfo createLoginInfo() {
		return new PoolLoginInfo();
	}

	/**
	 * Without a poolServer key this yields "null/order/create".
	 */
	protected String createPayCreateOrderUrl() {
		return PoolSdkConfig.getConfigByKey("poolServer") + "/order/create";
	}

	public abstract void activityOnCreate(Activity activity, Bundle savedInstanceState);

	public abstract void onStart(Activity activity);

	public abstract void onStop(Activity activity);

	public abstract void onResume(Activity activity);

	public abstract void onPause(Activity activity);

	public abstract void onRestart(Activity activity);

	public abstract void onDestroy(Activity activity);

	public abstract void onNewIntent(Activity activity, Intent intent);

	/**
	 * This hook and the two below get no activity from PoolSdkHelper.
	 */
	public abstract void onConfigurationChanged(Configuration config);

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	/** Channel init; reports to callBackListener. */
	public abstract void onCreate(Activity activity);

	/**
	 * custom is the game's string for this login; the tests see it again on the checked
	 * PoolLoginInfo.
	 */
	public abstract void login(Activity activity, String custom);

	/**
	 * PoolSdkHelper calls showExitDialog only when this returns true.
	 */
	public abstract boolean hasExitDialog();

	public abstract void showExitDialog(Activity activity);

	public abstract void switchAccount(Activity activity);

	public abstract boolean hasSwitchAccount();

	public abstract boolean hasLogout();

	public abstract void logout(Activity activity);

	public abstract void getChannelParams();

	/**
	 * The tests expect an order to be created on the pool server first; a refused order reaches
	 * payListenter with the game's custom string.
	 */
	public abstract void pay(Activity activity, PoolPayInfo poolPayInfo);

	public abstract void submitRoleData(Activity activity, PoolRoleInfo poolRoleInfo);

	public abstract boolean hasChannelCenter(Activity activity);

	public abstract void openChannelCenter(Activity activity);
}
