/*
 * Receives PoolPayCreateOrder's result; a refused order brings the server's message.
 */
package com.sybevio.app.sdk.framework;

public interface PoolPayOrderListener {

	void onCreateOrderSuccess(PoolPayOrderInfo orderInfo);

	void onCreateOrderFailed(String errorMsg);
}
