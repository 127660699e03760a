package com.fentafen.bussys.bus.interactive;

import com.fentafen.mvc.JsonAble;

/**
 * 评价结果: success "1" when the rating was stored.
 */
public class PingJEntity implements JsonAble {
	private String success;

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}
}
