/*
 * Gets the checked user, or a failure message from the channel or the server.
 */
package com.sybevio.app.sdk.framework;

public interface PoolLoginListener {

	void onLoginSuccess(PoolLoginInfo userInfo);

	void onLoginFailed(String errorMsg);
}
