/*
 * Gets channel init's result: 11 on success, -11 on failure in the tests.
 */
package com.sybevio.app.sdk.framework;

public interface PoolSdkCallBackListener {

	void poolSdkCallBack(int code, String msg);
}
