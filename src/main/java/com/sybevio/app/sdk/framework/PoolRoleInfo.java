/*
 * Holds one role report from the game, passed as is through PoolSdkHelper.submitRoleData; unset
 * fields stay null or 0.
 */
package com.sybevio.app.sdk.framework;

/**
 * The game's role, as the game fills it. callType: 1, 2 or 3 (see PoolProxyChannel.submitRoleData).
 */
public class PoolRoleInfo {

	/**
	 * The tests expect the channel's flag to be false for "1" and "3" and true for "2", and expect
	 * no channel call at all for "4".
	 */
	private String callType;
	/**
	 * Strings throughout, as the game writes them; the example uses "1" for the server and "10001"
	 * for the role.
	 */
	private String serverID;
	private String serverName;
	private String roleID;
	private String roleName;
	private String roleLevel;
	private String roleType;
	private String roleSex;
	private String vipLevel;
	private String diamond;
	private String partyId;
	private String partyName;
	/**
	 * Seconds, not milliseconds: the example fills it with currentTimeMillis() / 1000.
	 */
	private long roleCTime;
	/**
	 * A long, unlike the string fields; 0 unless set.
	 */
	private long power;

	public String getCallType() { return callType; }
	public void setCallType(String callType) { this.callType = callType; }

	public String getServerID() { return serverID; }
	public void setServerID(String serverID) { this.serverID = serverID; }

	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }

	public String getRoleID() { return roleID; }
	public void setRoleID(String roleID) { this.roleID = roleID; }

	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }

	public String getRoleLevel() { return roleLevel; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }

	public String getRoleType() { return roleType; }
	public void setRoleType(String roleType) { this.roleType = roleType; }

	public String getRoleSex() { return roleSex; }
	public void setRoleSex(String roleSex) { this.roleSex = roleSex; }

	public String getVipLevel() { return vipLevel; }
	public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }

	public String getDiamond() { return diamond; }
	public void setDiamond(String diamond) { this.diamond = diamond; }

	public String getPartyId() { return partyId; }
	public void setPartyId(String partyId) { this.partyId = partyId; }

	public String getPartyName() { return partyName; }
	public void setPartyName(String partyName) { this.partyName = partyName; }

	public long getRoleCTime() { return roleCTime; }
	public void setRoleCTime(long roleCTime) { this.roleCTime = roleCTime; }

	public long getPower() { return power; }
	public void setPower(long power) { this.power = power; }
}
