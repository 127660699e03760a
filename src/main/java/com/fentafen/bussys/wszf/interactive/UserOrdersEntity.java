/*
 * One order of getUserOrders. Every field is already display text, so price and nums are shown as
 * given rather than computed or parsed.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.mvc.JsonAble;

/**
 * 一个订单，各项为显示文字
 */
public class UserOrdersEntity implements JsonAble {
	private String orderId;
	/** 到达站 */
	private String destination;
	/** 发车时间 */
	private String startTime;
	/** 金额 */
	private String price;
	/** 张数 */
	private String nums;
	/** 订单状态 */
	private String status;

	public String getOrderId() {
		return orderId;
	}

	public String getDestination() {
		return destination;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getPrice() {
		return price;
	}

	public String getNums() {
		return nums;
	}

	public String getStatus() {
		return status;
	}
}
