/*
 * Reply of the old login: a success flag and the user's id, both kept as text rather than as
 * numbers.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.mvc.JsonAble;

/**
 * 登陆结果（旧）
 */
public class LoginEntity implements JsonAble {
	/** 1成功 */
	private String success;
	private String userid;

	public String getSuccess() {
		return success;
	}

	public String getUserid() {
		return userid;
	}
}
