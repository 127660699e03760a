package com.fentafen.bussys.jx.login;

import com.fentafen.net.http.ParamAble;

/**
 * Request of jx/jxLogin: the student's user name and password and the chosen school's address.
 */
public class LoginParam implements ParamAble {
	private String user;
	private String password;
	private String wsUrl;

	public void setUser(String user) {
		this.user = user;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setWsUrl(String wsUrl) {
		this.wsUrl = wsUrl;
	}
}
