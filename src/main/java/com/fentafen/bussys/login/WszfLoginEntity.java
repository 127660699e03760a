package com.fentafen.bussys.login;

import com.fentafen.mvc.JsonAble;

/**
 * The ticket module's login, part of the MainLoginAsk reply: the user's id there.
 */
public class WszfLoginEntity implements JsonAble {
	private String userId;

	public String getUserId() {
		return userId;
	}
}
