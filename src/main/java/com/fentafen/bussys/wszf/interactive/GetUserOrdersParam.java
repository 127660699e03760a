/*
 * Request of getUserOrders with a single value; its key is userId, while the old getOrderList
 * sends userid.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.net.http.ParamAble;

/**
 * 用户订单查询参数
 */
public class GetUserOrdersParam implements ParamAble {
	/** 用户ID（common/login 回复的 wszfLogin.userId） */
	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
