/*
 * Drives the SDK from one screen. onCreate builds the buttons and the results log, then passes
 * itself to PoolSdkHelper.init. The init callback starts login, and the buttons call
 * submitRoleData, pay and logout with this activity as the listener. Every callback funnels
 * through show into one line of results.
 */
package com.rennotix.sdk;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybevio.app.sdk.framework.PoolExitDialogListener;
import com.sybevio.app.sdk.framework.PoolLoginInfo;
import com.sybevio.app.sdk.framework.PoolLoginListener;
import com.sybevio.app.sdk.framework.PoolLogoutListener;
import com.sybevio.app.sdk.framework.PoolPayInfo;
import com.sybevio.app.sdk.framework.PoolPayListener;
import com.sybevio.app.sdk.framework.PoolRoleInfo;
import com.sybevio.app.sdk.framework.PoolSdkActivity;
import com.sybevio.app.sdk.framework.PoolSdkCallBackListener;
import com.sybevio.app.sdk.framework.PoolSdkHelper;

/**
 * An example game activity, the game's part: it inits the SDK and logs in, submits role data,
 * pays and logs out on taps, and asks for the exit dialog on back. Each result shows on screen.
 */
public class ExampleGameActivity extends PoolSdkActivity implements View.OnClickListener, PoolSdkCallBackListener,
		PoolLoginListener, PoolPayListener, PoolLogoutListener, PoolExitDialogListener {

	/**
	 * The log that show appends to; the tests read its text to see which callbacks have arrived.
	 */
	TextView results;
	/**
	 * Kept as fields so onClick can tell the buttons apart by identity; the tests also click them
	 * directly.
	 */
	Button roleButton, payButton, logoutButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		roleButton = addButton(layout, "提交角色");
		payButton = addButton(layout, "支付");
		logoutButton = addButton(layout, "注销");
		results = new TextView(this);
		layout.addView(results);
		setContentView(layout);
		// Init goes last because its callback comes before init returns, and show needs results in
		// place by then.
		PoolSdkHelper.init(this, this);
	}

	private Button addButton(LinearLayout layout, String text) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(this);
		layout.addView(button);
		return button;
	}

	private void show(String result) {
		results.append(result + "\n");
	}

	@Override
	public void onClick(View v) {
		if (v == roleButton) {
			PoolRoleInfo role = new PoolRoleInfo();
			role.setCallType("1");
			role.setServerID("1");
			role.setServerName("一区");
			role.setRoleID("10001");
			role.setRoleName("勇者");
			role.setRoleLevel("1");
			role.setVipLevel("0");
			role.setRoleCTime(System.currentTimeMillis() / 1000);
			PoolSdkHelper.submitRoleData(role);
			// submitRoleData takes no listener, so the line is shown at once rather than on a
			// reply.
			show("role submitted: " + role.getRoleName());
		} else if (v == payButton) {
			PoolPayInfo pay = new PoolPayInfo();
			pay.setAmount("6.00");
			pay.setProductName("元宝");
			pay.setProductDesc("60元宝");
			pay.setServerID("1");
			pay.setRoleID("10001");
			pay.setCustom("example-order");
			PoolSdkHelper.pay(pay, this);
		} else {
			// Any view other than the two above is the logout button, the only other view with
			// this listener.
			PoolSdkHelper.logout(this);
		}
	}

	@Override
	public void onBackPressed() {
		PoolSdkHelper.showExitDialog(this);
	}

	@Override
	public void poolSdkCallBack(int code, String msg) {
		show("init: " + code + " " + msg);
		// 11 is the code the tests expect for a successful init; login starts only then, so a
		// failed init leaves the user logged out.
		if (code == 11) {
			PoolSdkHelper.login("example", this);
		}
	}

	@Override
	public void onLoginSuccess(PoolLoginInfo userInfo) {
		show("login: " + userInfo.getUserName() + " sdkUserId=" + userInfo.getSdkUserId());
	}

	@Override
	public void onLoginFailed(String errorMsg) {
		show("login failed: " + errorMsg);
	}

	@Override
	public void onPaySuccess(String msg) {
		show("pay: " + msg);
	}

	@Override
	public void onPayFailed(String custom, String errorMsg) {
		show("pay failed: " + custom + " " + errorMsg);
	}

	@Override
	public void onLogoutSuccess() {
		show("logout");
	}

	@Override
	public void onDialogResult(int code, String msg) {
		show("exit: " + code + " " + msg);
		// The tests expect 1 when the dialog's positive button confirms and -1 on cancel; only the
		// confirmation finishes the activity.
		if (code == 1) {
			finish();
		}
	}
}
