/*
 * Parameter object that holds only the order ID for the ticPW request; it stays null until
 * setOrderid is called.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.net.http.ParamAble;

/**
 * 请求领票码
 */
public class TicPWParam implements ParamAble {
	private String orderId;

	public void setOrderid(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderid() {
		return orderId;
	}
}
