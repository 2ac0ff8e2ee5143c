/*
 * A role as the game reports it on entering a server: id, name, level, zone, vip level, diamonds,
 * creation time, fight value and guild.
 */
package com.lorlevex.base;

/**
 * There are no setters, so every value is fixed once built. Nothing is checked, so null names and
 * negative numbers are kept as given.
 */
public class UserData {

	private int roleId;
	private String roleName;
	private int roleLv;
	private int zoneId;
	private int vipLevel;
	private String zoneName;
	private int diamondNum;
	/**
	 * This is the only long field. The tests pass 1700000000, and the levelup report gives it back
	 * unchanged as roleCTime "1700000000".
	 */
	private long createTime;
	private int fightvalue;
	private String guildname;

	/**
	 * Five int arguments sit in a row, so swapping two of them still compiles. For example, new
	 * UserData(7, name, 5, 3, 2, ...) means level 5, zone 3 and vip 2, and the tests then see vip
	 * "2" and diamondNum 120 as balance "120".
	 */
	public UserData(int roleId, String roleName, int roleLv, int zoneId, int vipLevel, String zoneName,
			int diamondNum, long createTime, int fightvalue, String guildname) {
		this.roleId = roleId;
		this.roleName = roleName;
		this.roleLv = roleLv;
		this.zoneId = zoneId;
		this.vipLevel = vipLevel;
		this.zoneName = zoneName;
		this.diamondNum = diamondNum;
		this.createTime = createTime;
		this.fightvalue = fightvalue;
		this.guildname = guildname;
	}

	public int getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public int getRoleLv() {
		return roleLv;
	}

	public int getZoneId() {
		return zoneId;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public String getZoneName() {
		return zoneName;
	}

	public int getDiamondNum() {
		return diamondNum;
	}

	public long getCreateTime() {
		return createTime;
	}

	public int getFightvalue() {
		return fightvalue;
	}

	public String getGuildname() {
		return guildname;
	}
}
