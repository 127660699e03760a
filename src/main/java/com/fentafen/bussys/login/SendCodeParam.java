/*
 * Request parameter object holding one String field, telNo, behind a plain getter and setter.
 */
package com.fentafen.bussys.login;

import com.fentafen.net.http.ParamAble;

public class SendCodeParam implements ParamAble {
	private String telNo;

	public String getTelNo() {
		return telNo;
	}

	public void setTelNo(String telNo) {
		this.telNo = telNo;
	}
}
