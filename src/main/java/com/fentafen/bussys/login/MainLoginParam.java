/*
 * Carries the user name and password for MainLoginAsk; given to HttpAskImpl's ParamAble variant,
 * each non-null field is posted under its own field name.
 */
package com.fentafen.bussys.login;

import com.fentafen.net.http.ParamAble;

/**
 * Request of MainLoginAsk.
 */
public class MainLoginParam implements ParamAble {
	private String userName;
	private String password;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
