package com.fentafen.bussys.login;

import com.fentafen.mvc.JsonAble;

/**
 * Reply of GetPwAsk: the message to show.
 */
public class GetPwEntity implements JsonAble {
	private String message;

	public String getMessage() {
		return message;
	}
}
