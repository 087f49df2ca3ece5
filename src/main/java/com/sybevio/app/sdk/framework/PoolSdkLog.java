/*
 * Writes SDK messages at info level under the PoolSdk tag.
 */
package com.sybevio.app.sdk.framework;

import android.util.Log;

public class PoolSdkLog {

	public static void logInfo(String msg) {
		Log.i("PoolSdk", msg);
	}
}
