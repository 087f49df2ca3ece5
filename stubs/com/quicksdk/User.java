/* Stand-in for the channel SDK, which no registry serves: only the members the SDK calls. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {

	private static final User instance = new User();

	private UserInfo account;

	public static User getInstance() {
		return instance;
	}

	/** The account that the user signs in with; none (null) and the user cancels the sign-in. */
	public void setAccount(UserInfo account) {
		this.account = account;
	}

	public void login(Activity activity) {
		QuickSDK.log("login " + (account == null ? "cancelled" : account.getUID()));
		// Unlike a real channel sign-in, which reports after the user acts on its login screen,
		// this stub calls the notifier before login() returns.
		if (account == null) {
			QuickSDK.getInstance().loginNotifier.onCancel();
		} else {
			QuickSDK.getInstance().loginNotifier.onSuccess(account);
		}
	}

	/** The channel's own account menu: the user switches to another account. */
	public void switchAccount(UserInfo account) {
		this.account = account;
		QuickSDK.log("switchAccount " + account.getUID());
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(account);
	}

	public void logout(Activity activity) {
		QuickSDK.log("logout");
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreateRole) {
		QuickSDK.log("setGameRoleInfo " + isCreateRole + " " + role);
	}
}
