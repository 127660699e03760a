package com.fentafen.bussys.login;

import com.fentafen.mvc.JsonAble;

/**
 * Reply of MainLoginAsk: success ("0" = refused) with its message, the user as JSON text (keys
 * str0-str5, see UserInfo.getInstance) and the logins of the ticket and driving-school modules.
 */
public class MainLoginEntity implements JsonAble {
	private String success;
	private String message;
	private String userinfo;
	private WszfLoginEntity wszfLogin;
	private JxLoginEntity jxLogin;

	public String getSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public String getUserinfo() {
		return userinfo;
	}

	public WszfLoginEntity getWszfLogin() {
		return wszfLogin;
	}

	public JxLoginEntity getJxLogin() {
		return jxLogin;
	}
}
