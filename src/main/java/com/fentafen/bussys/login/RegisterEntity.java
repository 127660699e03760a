package com.fentafen.bussys.login;

import com.fentafen.mvc.JsonAble;

/**
 * Reply of RegisterAsk: success "1" or "0", and the message to show.
 */
public class RegisterEntity implements JsonAble {
	private String success;
	private String message;

	public String getSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}
}
