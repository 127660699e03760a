/*
 * Login reply model with a success flag, error text, student info and state, all behind plain
 * getters and setters. LoginAsk's replies use JxLoginEntity, a separate type.
 */
package com.fentafen.bussys.jx.login;

import com.fentafen.mvc.JsonAble;

public class LoginEntity implements JsonAble {
	private String loginSuccess;
	private String errorString;
	private StuInfoEntity stuInfo;
	private StateEntity state;

	public String getLoginSuccess() {
		return loginSuccess;
	}

	public void setLoginSuccess(String loginSuccess) {
		this.loginSuccess = loginSuccess;
	}

	public String getErrorString() {
		return errorString;
	}

	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}

	public StuInfoEntity getStuInfo() {
		return stuInfo;
	}

	public void setStuInfo(StuInfoEntity stuInfo) {
		this.stuInfo = stuInfo;
	}

	public StateEntity getState() {
		return state;
	}

	public void setState(StateEntity state) {
		this.state = state;
	}

}
