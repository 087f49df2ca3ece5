/*
 * Sends one purchase to the given order URL through PoolLoginChecker.post and turns an accepted
 * reply into a PoolPayOrderInfo for the listener. getProductIdByAmountAndProductName then maps
 * that reply to a channel product id.
 */
package com.sybevio.app.sdk.framework;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Creates the game's order on the pool server before the channel pays it.
 */
public class PoolPayCreateOrder {

	private final PoolPayInfo payInfo;
	private final String sdkUserId;
	private final String url;

	public PoolPayCreateOrder(PoolPayInfo payInfo, String sdkUserId, String url) {
		this.payInfo = payInfo;
		this.sdkUserId = sdkUserId;
		this.url = url;
	}

	public void createOrder(Activity activity, final PoolPayOrderListener listener) {
		JSONObject body = new JSONObject();
		try {
			// Only these fields reach the server; productDesc, serverName, roleName and roleLevel
			// are not sent.
			body.put("userId", sdkUserId).put("amount", payInfo.getAmount())
					.put("productName", payInfo.getProductName()).put("serverId", payInfo.getServerID())
					.put("roleId", payInfo.getRoleID()).put("custom", payInfo.getCustom());
		} catch (Exception e) {
			listener.onCreateOrderFailed(String.valueOf(e));
			return;
		}
		PoolLoginChecker.post(url, body, new PoolLoginChecker.Answer() {
			@Override
			public void onAccepted(JSONObject json) {
				PoolPayOrderInfo orderInfo = new PoolPayOrderInfo();
				// optString returns empty strings for missing fields, not null.
				orderInfo.setQueryId(json.optString("queryId"));
				orderInfo.setPostAmount(json.optString("postAmount"));
				listener.onCreateOrderSuccess(orderInfo);
			}

			@Override
			public void onRefused(String msg) {
				listener.onCreateOrderFailed(msg);
			}
		});
	}

	/** The channel product id that the SDK config lists as product_<post amount>_<product name>. */
	public String getProductIdByAmountAndProductName(PoolPayOrderInfo orderInfo, PoolPayInfo payInfo) {
		// For example, postAmount "6.00" with product name "gem" reads the key product_6.00_gem;
		// an absent key gives null.
		return PoolSdkConfig.getConfigByKey("product_" + orderInfo.getPostAmount() + "_" + payInfo.getProductName());
	}
}
