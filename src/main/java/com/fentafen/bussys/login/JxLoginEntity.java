/*
 * Holds the result of a login: a success flag stored as a String, a StuInfoEntity, a StateEntity
 * and a URL. Setting the URL also writes it into the static LoginAsk.url, so anything reading that
 * field sees the last value set here.
 */
package com.fentafen.bussys.login;

import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.bussys.jx.login.StateEntity;
import com.fentafen.mvc.JsonAble;

public class JxLoginEntity implements JsonAble {

	private String loginSuccess;
	private StuInfoEntity stuInfo;
	private StateEntity state;
	
	private String jxWsUrl;
	
	public String getLoginSuccess() {
		return loginSuccess;
	}

	public void setLoginSuccess(String loginSuccess) {
		this.loginSuccess = loginSuccess;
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

	public String getJxWsUrl() {
		return jxWsUrl;
	}

	public void setJxWsUrl(String jxWsUrl) {
		this.jxWsUrl = jxWsUrl;
		// This side effect is shared across the process, and a null argument sets LoginAsk.url to
		// null too.
		LoginAsk.url = jxWsUrl;
	}

}
