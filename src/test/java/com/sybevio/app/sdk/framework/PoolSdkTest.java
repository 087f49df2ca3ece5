/*
 * Exercises the framework end to end with the channel classes and the PoolServer HTTP server.
 * Recorder turns each callback into one line in results. await spins the main looper so that
 * answers from PoolLoginChecker.post, which arrive through a main-thread Handler, get delivered.
 * Channel-side effects are read from the channel's log tag.
 */
package com.sybevio.app.sdk.framework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;

import com.quicksdk.*;
import com.quicksdk.entity.UserInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.function.BooleanSupplier;

import poolserver.PoolServer;

/** The game's calls through PoolSdkHelper and PoolProxyChannel to the channel stand-in and pool server. */
@RunWith(RobolectricTestRunner.class)
public class PoolSdkTest {

	final List<String> results = new ArrayList<String>();
	final Recorder recorder = new Recorder();
	HttpServer server;
	Activity game;

	@Before
	public void setUp() throws Exception {
		// Puts the channel's singletons back to known values before each test: payment unpaid,
		// channel type 1, no channel exit dialog, account u1.
		Payment.getInstance().setOutcome(Payment.UNPAID);
		Extend.getInstance().setChannelType(1);
		QuickSDK.getInstance().setShowExitDialog(false);
		User.getInstance().setAccount(new UserInfo("u1", "玩家一", "token1"));
		server = PoolServer.start();
		game = Robolectric.buildActivity(PoolSdkActivity.class).setup().get();
		PoolSdkConfig.readPoolSdkConfigData(game);
		PoolSdkHelper.init(game, recorder);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/** Waits for what the pool server answers on the main thread. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round so that
		// posted answers run.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("no answer", done.getAsBoolean());
	}

	/** The first result that the call gives. */
	private String result(Runnable call) throws InterruptedException {
		// Counts first so that a result which arrived before the call is not mistaken for this
		// call's answer.
		int seen = results.size();
		call.run();
		await(() -> results.size() > seen);
		return results.get(seen);
	}

	private String login() throws InterruptedException {
		return result(() -> PoolSdkHelper.login("custom1", recorder));
	}

	private String lastChannelLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("quicksdk");
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void initReportsElevenOrMinusEleven() {
		assertEquals("init 11 初始化成功", results.get(0));
		// Writes straight into the shared static configs, so the blank productKey makes the second
		// init report -11.
		PoolSdkConfig.configs.setProperty("productKey", "");
		PoolSdkHelper.init(game, recorder);
		assertEquals("init -11 初始化失败", results.get(1));
	}

	@Test
	public void lifecycleReachesChannelFromEitherBaseActivity() {
		for (Class<? extends Activity> base : List.of(PoolSdkActivity.class, PoolSdkAppCompatActivity.class)) {
			ShadowLog.clear();
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(base).setup();
			controller.newIntent(new Intent("again")).pause().stop().restart().resume();
			Activity activity = controller.get();
			activity.startActivityForResult(new Intent("pick"), 7);
			shadowOf(activity).receiveResult(new Intent("pick"), 8, null);
			activity.onRequestPermissionsResult(9, new String[] {"p"}, new int[] {0});
			controller.pause().stop().destroy();
			// Each message's first word names the channel hook, so the joined words give the call
			// order, which must be the same for both base activities.
			StringBuilder calls = new StringBuilder();
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("quicksdk")) {
				calls.append(item.msg.split(" ")[0]).append(' ');
			}
			assertEquals(base.getSimpleName(), "onCreate onStart onResume onNewIntent onPause onStop onRestart onStart onResume "
					+ "onActivityResult onRequestPermissionsResult onPause onStop onDestroy ", calls.toString());
		}
	}

	@Test
	public void loginIsCheckedByPoolServer() throws Exception {
		// Cleared first so that a non-null id afterwards proves this login's check set it.
		PoolSdkHelper.poolProxy.sdkUserId = null;
		String result = login();
		assertNotNull(PoolSdkHelper.poolProxy.sdkUserId);
		assertEquals("login u1 玩家一 custom1 " + PoolSdkHelper.poolProxy.sdkUserId, result);
	}

	@Test
	public void loginFailsOnCancelRefusalOrNoServer() throws Exception {
		// A null account, an empty token, then a stopped server: a channel cancel, a refusal and a
		// connection error all reach onLoginFailed.
		User.getInstance().setAccount(null);
		assertEquals("loginFailed 登录取消", login());
		User.getInstance().setAccount(new UserInfo("u1", "玩家一", ""));
		assertEquals("loginFailed open id and token are needed", login());
		server.stop(0);
		User.getInstance().setAccount(new UserInfo("u1", "玩家一", "token1"));
		assertTrue(login().startsWith("loginFailed java.net.ConnectException"));
	}

	@Test
	public void accountSwitchIsCheckedToo() throws Exception {
		login();
		// A switch made inside the channel is checked again and reported through the listener from
		// the earlier login.
		assertTrue(result(() -> User.getInstance().switchAccount(new UserInfo("u2", "玩家二", "token2"))).startsWith("login u2 玩家二 "));
	}

	@Test
	public void roleDataFlagFollowsCallType() {
		for (String[] typeAndFlag : new String[][] {{"1", "false"}, {"2", "true"}, {"3", "false"}, {"4", null}}) {
			ShadowLog.clear();
			PoolSdkHelper.submitRoleData(role(typeAndFlag[0]));
			List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("quicksdk");
			// The second word of the channel's log line is its flag; "4" logs nothing, so it is
			// compared as null.
			assertEquals(typeAndFlag[1], logs.isEmpty() ? null : logs.get(0).msg.split(" ")[1]);
		}
	}

	@Test
	public void payCreatesOrderThenChannelAnswers() throws Exception {
		login();
		PoolSdkHelper.submitRoleData(role("1"));
		assertEquals("payFailed payerr unpaid", pay("6.00"));
		// \\1 forces ExtrasParams to repeat the CpOrderID, and the digits after "order-" may vary.
		assertTrue(lastChannelLog(), lastChannelLog().matches(
				"pay \\{CpOrderID=(order-\\d+), GoodsName=元宝, Count=1, GoodsDesc=null, Amount=6.0, GoodsID=com.rennotix.gold60, ExtrasParams=\\1, .*"));
		Payment.getInstance().setOutcome(Payment.CANCELLED);
		assertEquals("payFailed payerr pay-Cancel", pay("6.00"));
		Payment.getInstance().setOutcome(Payment.PAID);
		assertEquals("paySuccess paysuccess", pay("6.00"));

		Extend.getInstance().setChannelType(1497);
		login();
		PoolSdkHelper.pay(payInfo("6.00"), recorder);
		await(() -> lastChannelLog().startsWith("pay "));
		// Count: init, the first login, three pay results and the second login make 6. With
		// channel type 1497 the pay reaches the channel, but no pay result has come back by then.
		assertEquals(6, results.size());
	}

	@Test
	public void payFailsWhenServerRefusesOrder() throws Exception {
		login();
		PoolSdkHelper.submitRoleData(role("1"));
		// The refusal carries the game's custom value order1 first, then the server's message.
		assertEquals("payFailed order1 amount must be a positive number: -1", pay("-1"));
		// With the shared id cleared, the test expects the server to answer that the user is
		// unknown.
		PoolSdkHelper.poolProxy.sdkUserId = null;
		assertEquals("payFailed order1 unknown user: log in first", pay("6.00"));
	}

	@Test
	public void logoutReportsSuccess() {
		PoolSdkHelper.logout(recorder);
		// No await is needed: logout reports before logout() returns, right after the init line.
		assertEquals("logout", results.get(1));
	}

	@Test
	public void exitThroughChannelOrLocalDialog() {
		// With the channel's own dialog, exit 1 comes straight back; without it, a local
		// AlertDialog shows and is confirmed once, then cancelled once.
		QuickSDK.getInstance().setShowExitDialog(true);
		PoolSdkHelper.showExitDialog(recorder);
		QuickSDK.getInstance().setShowExitDialog(false);
		PoolSdkHelper.showExitDialog(recorder);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		PoolSdkHelper.showExitDialog(recorder);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idles the main looper so anything queued by the clicks runs before the comparison.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("init 11 初始化成功", "exit 1 退出成功", "exit 1 退出成功", "exit -1 取消退出"), results);
	}

	private String pay(String amount) throws InterruptedException {
		return result(() -> PoolSdkHelper.pay(payInfo(amount), recorder));
	}

	/**
	 * A minimal purchase: the server id and description stay null, and custom is order1.
	 */
	static PoolPayInfo payInfo(String amount) {
		PoolPayInfo pay = new PoolPayInfo();
		pay.setAmount(amount);
		pay.setProductName("元宝");
		pay.setRoleID("r1");
		pay.setCustom("order1");
		return pay;
	}

	static PoolRoleInfo role(String callType) {
		PoolRoleInfo role = new PoolRoleInfo();
		role.setCallType(callType);
		role.setRoleID("r1");
		return role;
	}

	/**
	 * Each line starts with a word naming the callback, which is what the assertions match.
	 */
	class Recorder implements PoolSdkCallBackListener, PoolLoginListener, PoolLogoutListener, PoolPayListener, PoolExitDialogListener {
		public void poolSdkCallBack(int code, String msg) { results.add("init " + code + " " + msg); }
		public void onLoginSuccess(PoolLoginInfo user) {
			results.add("login " + user.getOpenId() + " " + user.getUserName() + " " + user.getCustom() + " " + user.getSdkUserId());
		}
		public void onLoginFailed(String errorMsg) { results.add("loginFailed " + errorMsg); }
		public void onLogoutSuccess() { results.add("logout"); }
		public void onPaySuccess(String msg) { results.add("paySuccess " + msg); }
		public void onPayFailed(String custom, String errorMsg) { results.add("payFailed " + custom + " " + errorMsg); }
		public void onDialogResult(int code, String msg) { results.add("exit " + code + " " + msg); }
	}
}
