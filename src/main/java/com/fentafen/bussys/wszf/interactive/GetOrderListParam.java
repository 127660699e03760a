/*
 * Request of getOrderList; userid is posted under that exact name when it is set.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.net.http.ParamAble;

/**
 * 订单列表参数（旧）
 */
public class GetOrderListParam implements ParamAble {
	private String userid;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
