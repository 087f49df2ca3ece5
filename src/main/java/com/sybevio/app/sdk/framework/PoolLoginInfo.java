/*
 * Holds one login. PoolLoginChecker sends every field but sdkUserId as the check's body, then
 * hands this same object to the listener.
 */
package com.sybevio.app.sdk.framework;

/**
 * A channel user sent to the pool server's login check; once checked, it also holds the pool server's user id.
 */
public class PoolLoginInfo {

	/**
	 * Set from the server's userId when a check is accepted; optString makes a missing userId an
	 * empty string.
	 */
	private String sdkUserId;
	private String openId;
	private String token;
	private String userName;
	/**
	 * Kept as a string and sent unchanged.
	 */
	private String timestamp;
	private String custom;
	private String other;

	public String getSdkUserId() { return sdkUserId; }
	public void setSdkUserId(String sdkUserId) { this.sdkUserId = sdkUserId; }

	public String getOpenId() { return openId; }
	public void setOpenId(String openId) { this.openId = openId; }

	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }

	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }

	public String getTimestamp() { return timestamp; }
	public void setTimestamp(String timestamp) { this.timestamp = timestamp; }

	public String getCustom() { return custom; }
	public void setCustom(String custom) { this.custom = custom; }

	public String getOther() { return other; }
	public void setOther(String other) { this.other = other; }
}
