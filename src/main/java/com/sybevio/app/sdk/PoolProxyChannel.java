/*
 * Adapts the PoolProxy contract onto the channel SDK. Activity lifecycle calls are forwarded to
 * the SDK. onCreate registers notifiers for init, login, logout, account switch, payment and exit,
 * then starts SDK init. Login and switch results go through loginCheck to PoolLoginChecker. pay
 * creates a server order before calling the SDK, and it reads role details cached by the last
 * submitRoleData call, so that call must come first. The channel type seen at login is kept in cid
 * and decides whether payment notifications reach payListenter.
 */
package com.sybevio.app.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.sybevio.app.sdk.framework.PoolLoginChecker;
import com.sybevio.app.sdk.framework.PoolLoginInfo;
import com.sybevio.app.sdk.framework.PoolPayCreateOrder;
import com.sybevio.app.sdk.framework.PoolPayInfo;
import com.sybevio.app.sdk.framework.PoolPayOrderInfo;
import com.sybevio.app.sdk.framework.PoolPayOrderListener;
import com.sybevio.app.sdk.framework.PoolProxy;
import com.sybevio.app.sdk.framework.PoolRoleInfo;
import com.sybevio.app.sdk.framework.PoolSdkConfig;
import com.sybevio.app.sdk.framework.PoolSdkHelper;
import com.sybevio.app.sdk.framework.PoolSdkLog;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class PoolProxyChannel extends PoolProxy {

	/**
	 * Lazily created singleton, built under a class lock with a second null check so two racing
	 * threads still share one instance.
	 */
	private static PoolProxyChannel instance;

	// 是否调用过 activityOnCreate 方法
	private boolean isCallOnCreate = false;

	public static PoolProxyChannel getInstance() {
		if (instance == null) {
			synchronized (PoolProxyChannel.class) {
				if (instance == null) {
					instance = new PoolProxyChannel();
				}
			}
		}
		return instance;
	}

	PoolProxyChannel() {
		super();
	}

	/**
	 * Latest activity passed to onCreate, onStart, onStop, onResume or activityOnCreate.
	 * onActivityResult hands it to the SDK, so it is null until one of those has run.
	 */
	private Activity mContext;
	/**
	 * Set only by submitRoleData and read when a payment order succeeds, so it is null until a
	 * role has been submitted.
	 */
	private PoolRoleInfo mpoolRoleInfo;
	/**
	 * Channel type recorded on each successful login or account switch. The pay notifiers compare
	 * it with 1497.
	 */
	Integer cid;

	@Override
	public void activityOnCreate(Activity activity, Bundle savedInstanceState) {
		mContext = activity;
		isCallOnCreate = true;
		// Setting the flag here stops onStart from running the SDK onCreate a second time.
		Sdk.getInstance().onCreate(activity);
	}

	/**
	 * 若未调用过 activityOnCreate，则在此补调 SDK 的 onCreate
	 */
	@Override
	public void onStart(Activity activity) {
		mContext = activity;
		// Fallback when activityOnCreate was never called: the SDK onCreate runs here once.
		if (!isCallOnCreate) {
			isCallOnCreate = true;
			Sdk.getInstance().onCreate(activity);
		}
		Sdk.getInstance().onStart(activity);
	}

	@Override
	public void onStop(Activity activity) {
		mContext = activity;
		Sdk.getInstance().onStop(activity);
	}

	@Override
	public void onResume(Activity activity) {
		mContext = activity;
		Sdk.getInstance().onResume(activity);
	}
	
	@Override
	public void onPause(Activity activity) {
		Sdk.getInstance().onPause(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		Sdk.getInstance().onRestart(activity);
	}


	@Override
	public void onDestroy(Activity activity) {
		Sdk.getInstance().onDestroy(activity);
	}


	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		Sdk.getInstance().onNewIntent(intent);
	}

	/**
	 * Configuration changes are not forwarded to the SDK.
	 */
	@Override
	public void onConfigurationChanged(Configuration config) {

	}

	/**
	 * 初始化渠道SDK
	 */
	@Override
	public void onCreate(Activity activity) {
		mContext = activity;
		// Marks the framework as initialised as soon as setup starts, before the SDK reports
		// whether init succeeded.
		PoolSdkHelper.hasInit = true;
		
		// Every notifier is registered before Sdk.init at the end of this method, so the init
		// result and later events always have a handler.
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

			@Override
			public void onSuccess() {
				// Init results reach the framework as code 11 on success and -11 on failure.
				callBackListener.poolSdkCallBack(11, "初始化成功");
			}

			@Override
			public void onFailed(String message, String trace) {
				callBackListener.poolSdkCallBack(-11, "初始化失败");
			}
		});
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				// A null user is dropped without calling loginListener, so the game gets neither
				// success nor failure.
				if(userInfo!=null){
					PoolSdkLog.logInfo("poolsdk===qwe==="+Extend.getInstance().getChannelType());
					cid=Extend.getInstance().getChannelType();
					loginCheck(userInfo, String.valueOf(Extend.getInstance().getChannelType()));
				}
			
			}

			@Override
			public void onCancel() {
				
				loginListener.onLoginFailed("登录取消");
			}

			@Override
			public void onFailed(String message, String trace) {
				loginListener.onLoginFailed("登录失败" + message);
			}
		});
		
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

			@Override
			public void onSuccess() {
				logoutListener.onLogoutSuccess();
			}

			// A logout failure is not reported to the game.
			@Override
			public void onFailed(String message, String trace) {
				
				
			}
		});
		
		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

			// A successful account switch goes through the same server check as a login, so the
			// game receives the new account through loginListener. Cancel and failure are ignored.
			@Override
			public void onSuccess(UserInfo userInfo) {
				if (userInfo !=null){
					
					cid=Extend.getInstance().getChannelType();
					loginCheck(userInfo, String.valueOf(Extend.getInstance().getChannelType()));
				}
			}

			@Override
			public void onCancel() {
				
				
			}

			@Override
			public void onFailed(String message, String trace) {
				
				
			}
		});

		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				
				// When the recorded channel type is 1497, payListenter is not called on success,
				// cancel or failure.
				if(cid!=1497){
					payListenter.onPaySuccess("paysuccess");
				}

			}

			@Override
			public void onCancel(String cpOrderID) {
				if(cid!=1497){
					payListenter.onPayFailed("payerr", "pay-Cancel");
				}

				
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				if(cid!=1497){
					payListenter.onPayFailed("payerr", message);
				}


			
			}
		});
		
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

			@Override
			public void onSuccess() {
				// Exit results use the same codes as the local dialog: 1 confirms and -1 cancels.
				exitDialogListener.onDialogResult(1, "退出成功");
			}

			@Override
			public void onFailed(String message, String trace) {
				exitDialogListener.onDialogResult(-1, "取消退出");
			}
		});
		
		// Product code and key come from the pool config, which has to be loaded before this
		// point.
		String productCode= PoolSdkConfig.getConfigByKey("productCode");
		String productKey= PoolSdkConfig.getConfigByKey("productKey");
		Sdk.getInstance().init(activity, productCode, productKey);
	

	}

	@Override
	public void login(final Activity activity, final String custom) {
		// Stored so loginCheck can attach it to the login info once the SDK reports a user.
		loginCustomString = custom;
		User.getInstance().login(activity);
	}

	@Override
	public boolean hasExitDialog() {
		// Always true, because showExitDialog handles exit through either the SDK dialog or the
		// local one.
		return true;
	}

	@Override
	public void showExitDialog(Activity activity) {
		// If the SDK shows its own exit dialog, the result arrives through the ExitNotifier.
		// Otherwise the local dialog is used, and it reports the same codes.
		if (QuickSDK.getInstance().isShowExitDialog()) {
			Sdk.getInstance().exit(activity);
		} else {
			exitDialog(activity);
		}
	}

	private void exitDialog(final Activity mActivity) {

		AlertDialog.Builder exitDialog = new AlertDialog.Builder(mActivity);
		exitDialog.setTitle("确定要退出游戏吗？");
		exitDialog.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						exitDialogListener.onDialogResult(1, "退出成功");
					}
				});

		exitDialog.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						exitDialogListener.onDialogResult(-1, "取消退出");
					}
				});

		exitDialog.show();

	}

	/**
	 * No-op, and hasSwitchAccount returns false. Account switches arrive only through the
	 * SwitchAccountNotifier.
	 */
	@Override
	public void switchAccount(Activity activity) {
	}

	
	@Override
	public boolean hasSwitchAccount() {
		return false;
	}

	
	@Override
	public boolean hasLogout() {
		return true;
	}

	@Override
	public void logout(Activity activity) {
		// The result comes back asynchronously through the LogoutNotifier registered in onCreate.
		User.getInstance().logout(activity);
	}

	@Override
	public void getChannelParams() {

	}

	/**
	 * Copies token, UID as openId, and user name from the SDK user. It adds the stored custom
	 * string and the current epoch millis as a decimal string. Other is set to the channel type
	 * read again from Extend, for example 12 becomes "12".
	 */
	private void loginCheck(UserInfo info, String channelCode) {
		
		PoolLoginInfo loginInfo = createLoginInfo();

		String UID = info.getUID();
		String token = info.getToken();
		String username = info.getUserName();

		loginInfo.setToken(token);
		loginInfo.setTimestamp(System.currentTimeMillis() + "");
		loginInfo.setOpenId(UID);
		loginInfo.setCustom(loginCustomString);
		loginInfo.setUserName(username);
		String channel=""+Extend.getInstance().getChannelType();
		loginInfo.setOther(channel);

        // PoolLoginChecker verifies the login with the server and reports the outcome to
        // loginListener.
        PoolLoginChecker loginCheck = new PoolLoginChecker(loginInfo,loginListener);
        loginCheck.startCheck();

	}

	@Override
	public void pay(final Activity activity, final PoolPayInfo poolPayInfo) {

		// The server order is created first, and the SDK payment starts only from its success
		// callback.
		final PoolPayCreateOrder createOrder = new PoolPayCreateOrder(poolPayInfo, sdkUserId, createPayCreateOrderUrl());

		createOrder.createOrder(activity, new PoolPayOrderListener() {

			@Override
			public void onCreateOrderSuccess(
					PoolPayOrderInfo poolOrderInfo) {
				// Picks the goods id from the order's amount and the requested product name.
				String productid = createOrder.getProductIdByAmountAndProductName(poolOrderInfo, poolPayInfo);
				GameRoleInfo infos = new GameRoleInfo();
				infos.setServerID(poolPayInfo.getServerID());
				infos.setServerName(poolPayInfo.getServerName());
				infos.setGameRoleName(poolPayInfo.getRoleName());
				infos.setGameRoleID(poolPayInfo.getRoleID());
				infos.setGameUserLevel(poolPayInfo.getRoleLevel());
				// Depends on mpoolRoleInfo set by submitRoleData.
				infos.setVipLevel(mpoolRoleInfo.getVipLevel());
				infos.setGameBalance(mpoolRoleInfo.getDiamond());
				infos.setPartyName(mpoolRoleInfo.getPartyName());
				infos.setRoleCreateTime(String.valueOf(mpoolRoleInfo.getRoleCTime()));
				
				OrderInfo orders = new OrderInfo();
				// The server query id is used both as the order id and as the pass-through
				// parameter, so SDK callbacks can be matched to the server order.
				orders.setCpOrderID(poolOrderInfo.getQueryId());
				orders.setGoodsName(poolPayInfo.getProductName());
				orders.setCount(1); // 数量
				orders.setGoodsDesc(poolPayInfo.getProductDesc());
			    
				// Amount uses the server's post amount, while price uses the requested amount.
				// Double.parseDouble turns "6.00" into 6.0 and throws NumberFormatException on a
				// non-numeric string.
				orders.setAmount(Double.parseDouble(poolOrderInfo.getPostAmount())); // 价格
				
				orders.setGoodsID(productid); // 游戏道具id
				orders.setExtrasParams(poolOrderInfo.getQueryId()); // 透传参数
				orders.setPrice(Double.parseDouble(poolPayInfo.getAmount()));
				Payment.getInstance().pay(activity, orders, infos);
			}

			@Override
			public void onCreateOrderFailed(String errorMsg) {
				// The failure reports the custom string the caller put in poolPayInfo.
				if (payListenter != null) {
					payListenter.onPayFailed(poolPayInfo.getCustom(),
							errorMsg);
				}
			}
		});

	}

	@Override
	public void submitRoleData(final Activity activity,
			PoolRoleInfo poolRoleInfo) {
		// Cached so a later pay can fill VIP level, balance, party and creation time.
		mpoolRoleInfo=poolRoleInfo;
		GameRoleInfo infos = new GameRoleInfo();
		infos.setServerID(poolRoleInfo.getServerID());//服务器id
		infos.setServerName(poolRoleInfo.getServerName());//  服务器的名字
		infos.setGameRoleName(poolRoleInfo.getRoleName()); //  角色名字
		infos.setGameRoleID(poolRoleInfo.getRoleID());  //  角色id
		infos.setGameUserLevel(poolRoleInfo.getRoleLevel());  // 玩家等级
		infos.setVipLevel(poolRoleInfo.getVipLevel()); // vip等级
		infos.setGameBalance(poolRoleInfo.getDiamond());  // 钻石数量
		infos.setGameUserLevel(poolRoleInfo.getRoleLevel());//玩家等级
		infos.setPartyName(poolRoleInfo.getPartyName());   //  帮派名字
		infos.setRoleCreateTime(String.valueOf(poolRoleInfo.getRoleCTime()));   //角色创建时间
		infos.setPartyId(poolRoleInfo.getPartyId());  //帮派id
		infos.setGameRoleGender(poolRoleInfo.getRoleSex());  //角色性别
		infos.setGameRolePower(String.valueOf(poolRoleInfo.getPower()));  //战力值
		// The party role id and name reuse the game role id and name.
		infos.setPartyRoleId(poolRoleInfo.getRoleID());   //角色在帮派中的id
		infos.setPartyRoleName(poolRoleInfo.getRoleName());   //角色在帮派中的名字
		infos.setProfessionId("0");  //职业id
		infos.setProfession(poolRoleInfo.getRoleType());  //角色职业
		infos.setFriendlist("无");  //好友列表
		
		// Call type "2" passes true to the SDK, while "1" and "3" pass false. Any other value
		// submits nothing.
		String type = poolRoleInfo.getCallType();
		if(type.equals("2")) {
			User.getInstance().setGameRoleInfo(activity, infos, true);
		} else if(type.equals("1")) {
			User.getInstance().setGameRoleInfo(activity, infos, false);
		} else if(type.equals("3")) {
			User.getInstance().setGameRoleInfo(activity, infos, false);
		} 
			
	}

	@Override
	public boolean hasChannelCenter(Activity activity) {

		return false;
	}

	@Override
	public void openChannelCenter(Activity activity) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes the cached activity, so it needs an earlier lifecycle call to have set mContext.
		Sdk.getInstance().onActivityResult(mContext, requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		Sdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

}
