package com.fentafen.bussys.login;

import com.fentafen.mvc.JsonAble;

/**
 * Reply of SendCodeAsk: success "1" when the code was sent, else "0".
 */
public class SendCodeEntity implements JsonAble {
	private String success;

	public String getSuccess() {
		return success;
	}
}
