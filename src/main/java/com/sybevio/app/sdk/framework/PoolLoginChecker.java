/*
 * Turns a channel login into a pool-server login. startCheck builds a JSON body from the login
 * fields and hands it to post, which sends it on its own thread and answers through Answer on the
 * main thread. An accepted answer writes the server's userId into the PoolLoginInfo and into the
 * proxy shared through PoolSdkHelper. PoolPayCreateOrder reuses post for orders.
 */
package com.sybevio.app.sdk.framework;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks a channel user with the pool server. Accepted: the proxy keeps the server's user id and
 * the listener gets the checked user; refused or unreachable: the listener gets the message.
 */
public class PoolLoginChecker {

	/** The pool server's answer, given on the main thread. */
	interface Answer {
		void onAccepted(JSONObject json);

		void onRefused(String msg);
	}

	private final PoolLoginInfo loginInfo;
	private final PoolLoginListener listener;

	public PoolLoginChecker(PoolLoginInfo loginInfo, PoolLoginListener listener) {
		this.loginInfo = loginInfo;
		this.listener = listener;
	}

	public void startCheck() {
		JSONObject body = new JSONObject();
		try {
			body.put("openId", loginInfo.getOpenId()).put("token", loginInfo.getToken())
					.put("userName", loginInfo.getUserName()).put("timestamp", loginInfo.getTimestamp())
					.put("custom", loginInfo.getCustom()).put("other", loginInfo.getOther());
		} catch (Exception e) {
			listener.onLoginFailed(String.valueOf(e));
			return;
		}
		// With no poolServer key the URL becomes "null/login/check", which post cannot open, so
		// the listener gets the exception text.
		post(PoolSdkConfig.getConfigByKey("poolServer") + "/login/check", body, new Answer() {
			@Override
			public void onAccepted(JSONObject json) {
				loginInfo.setSdkUserId(json.optString("userId"));
				// The proxy gets the id before the listener runs, so a pay call made from
				// onLoginSuccess already has the user.
				PoolSdkHelper.poolProxy.sdkUserId = loginInfo.getSdkUserId();
				listener.onLoginSuccess(loginInfo);
			}

			@Override
			public void onRefused(String msg) {
				listener.onLoginFailed(msg);
			}
		});
	}

	/**
	 * Posts body as JSON to url off the main thread; the answer comes back on the main thread.
	 * The server accepts with "code" 0 and refuses with another code and a "msg".
	 */
	static void post(final String url, final JSONObject body, final Answer answer) {
		new Thread() {
			@Override
			public void run() {
				JSONObject json = null;
				String error = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
					OutputStream out = conn.getOutputStream();
					out.write(body.toString().getBytes("UTF-8"));
					out.close();
					// A 4xx or 5xx reply is still read, from the error stream, so the server's msg
					// reaches onRefused.
					InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
					ByteArrayOutputStream text = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) > 0;) {
						text.write(buf, 0, n);
					}
					in.close();
					json = new JSONObject(text.toString("UTF-8"));
					// A missing code counts as -1. For example, {"code":0,"userId":"42"} is
					// accepted, while {"code":3} is refused with "refused" unless it carries a
					// msg.
					if (json.optInt("code", -1) != 0) {
						error = json.optString("msg", "refused");
					}
				} catch (Exception e) {
					// Network errors and unparsable replies land here too; the tests see a refused
					// connection as text starting with java.net.ConnectException.
					error = String.valueOf(e);
				}
				final JSONObject accepted = error == null ? json : null;
				final String refused = error;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (accepted != null) {
							answer.onAccepted(accepted);
						} else {
							answer.onRefused(refused);
						}
					}
				});
			}
		}.start();
	}
}
