/*
 * Plain data holder of eleven String fields, each read and written through an accessor pair that
 * does no parsing, conversion or checking.
 */
package com.fentafen.bussys.login;

import com.fentafen.mvc.JsonAble;

/**
 * The dates and times are all kept as text, exactly as they were set, so any arithmetic on them
 * needs parsing by the caller.
 */
public class StuInfoEntity implements JsonAble {
	private String stuName;
	private String carType;
	private String teamName;
	private String inTime;
	private String outTime;
	private String allTime;
	private String roleTime;
	private String hpTime;
	private String safeATime;
	private String birthday;
	/**
	 * Still a String even though its getter uses the "is" prefix.
	 */
	private String ifBirthday;

	public String getStuName() {
		return stuName;
	}

	public void setStuName(String stuName) {
		this.stuName = stuName;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getInTime() {
		return inTime;
	}

	public void setInTime(String inTime) {
		this.inTime = inTime;
	}

	public String getOutTime() {
		return outTime;
	}

	public void setOutTime(String outTime) {
		this.outTime = outTime;
	}

	public String getAllTime() {
		return allTime;
	}

	public void setAllTime(String allTime) {
		this.allTime = allTime;
	}

	public String getRoleTime() {
		return roleTime;
	}

	public void setRoleTime(String roleTime) {
		this.roleTime = roleTime;
	}

	public String getHpTime() {
		return hpTime;
	}

	public void setHpTime(String hpTime) {
		this.hpTime = hpTime;
	}

	public String getSafeATime() {
		return safeATime;
	}

	public void setSafeATime(String safeATime) {
		this.safeATime = safeATime;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	/**
	 * Returns the stored String, not a boolean, so null or any text may come back.
	 */
	public String isIfBirthday() {
		return ifBirthday;
	}

	public void setIfBirthday(String ifBirthday) {
		this.ifBirthday = ifBirthday;
	}
}
