/*
 * Loads key=value settings into one static Properties that every lookup shares.
 */
package com.sybevio.app.sdk.framework;

import android.content.Context;

import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The SDK config, the asset poolsdk.properties (key=value).
 */
public class PoolSdkConfig {

	static final Properties configs = new Properties();

	public static void readPoolSdkConfigData(Context context) {
		try {
			// Read as UTF-8 so non-ASCII values load as written. A failure is only logged, and
			// lookups then find no keys unless an earlier read loaded them.
			InputStreamReader reader = new InputStreamReader(context.getAssets().open("poolsdk.properties"), "UTF-8");
			configs.load(reader);
			reader.close();
		} catch (Exception e) {
			PoolSdkLog.logInfo("poolsdk.properties not read: " + e);
		}
	}

	public static String getConfigByKey(String key) {
		return configs.getProperty(key);
	}
}
