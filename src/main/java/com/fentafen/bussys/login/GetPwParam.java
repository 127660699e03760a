package com.fentafen.bussys.login;

import com.fentafen.net.http.ParamAble;

/**
 * Request of GetPwAsk: the phone number and user name whose password is sent.
 */
public class GetPwParam implements ParamAble {
	private String telNo;
	private String userName;

	public String getTelNo() {
		return telNo;
	}

	public void setTelNo(String telNo) {
		this.telNo = telNo;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
