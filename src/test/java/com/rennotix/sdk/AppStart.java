/*
 * Walks the whole app in one Robolectric run: the consent screen, the splash, then the example
 * game through login, role, pay, logout and exit. It prints each screen and intent along the way.
 * It relies on the HTTP server from PoolServer for the login and order checks, and on the account
 * set on the channel's User.
 */
package com.rennotix.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.widget.TextView;

import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.sun.net.httpserver.HttpServer;
import com.sybevio.app.sdk.SplashActivity;
import com.sybevio.app.sdk.framework.PoolSdkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import poolserver.PoolServer;

/**
 * The start (mvn -B test -Dtest=AppStart): the app from its launcher activity under Robolectric,
 * gone through as a user would, printing what each step returns. The pool server stand-in runs
 * for it, and the channel stand-in signs in the account given here.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void run() throws Exception {
		// Sends Android log output to the console so the channel's log lines print alongside the
		// steps.
		ShadowLog.stream = System.out;
		HttpServer server = PoolServer.start();
		User.getInstance().setAccount(new UserInfo("player1", "玩家一", "token-player1"));

		PrivacyActivity notice = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
		System.out.println("consent: " + ((TextView) notice.findViewById(R.id.tv_content)).getText());
		notice.findViewById(R.id.tv_agree).performClick();
		Intent intent = shadowOf(notice).getNextStartedActivity();
		System.out.println("agreed, starts " + intent.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
		// The splash's next activity appears only after the main looper has advanced; one second
		// is allowed here.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		intent = shadowOf(splash).getNextStartedActivity();
		System.out.println("splash done, starts " + intent.getComponent().getClassName());

		final ExampleGameActivity game = Robolectric.buildActivity(ExampleGameActivity.class, intent).setup().get();
		// Login has no button: it starts from the init callback during setup, so that step only
		// waits.
		for (final String step : new String[] {"login", "role", "pay", "logout", "exit"}) {
			if (step.equals("exit")) {
				game.onBackPressed();
				ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			} else if (!step.equals("login")) {
				(step.equals("role") ? game.roleButton : step.equals("pay") ? game.payButton : game.logoutButton).performClick();
			}
			// Each step's name appears in its result line, such as "role submitted" or "pay
			// failed", so the wait ends once the step answers.
			PoolSdkTest.await(() -> game.results.getText().toString().contains(step));
			System.out.println("game screen:\n" + game.results.getText());
		}
		System.out.println("game finishing: " + game.isFinishing());
		server.stop(0);
	}
}
