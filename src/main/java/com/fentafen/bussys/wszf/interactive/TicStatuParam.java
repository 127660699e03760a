/*
 * Parameter object for the ticStatu request that holds only an order ID, null until set.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.net.http.ParamAble;

public class TicStatuParam implements ParamAble {
	
	private String orderId;

	public void setOrderid(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderid() {
		return orderId;
	}
}
