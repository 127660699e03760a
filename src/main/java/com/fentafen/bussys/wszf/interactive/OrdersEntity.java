/*
 * One order of the old getOrderList reply. Every field, prices, counts and money included, is a
 * String, so a caller that does arithmetic with them must parse them first.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.mvc.JsonAble;

/**
 * 订单（旧的订单列表）
 */
public class OrdersEntity implements JsonAble {
	private String orderid;
	/** 车型 */
	private String bustype;
	/** 班次 */
	private String busno;
	private String startdate;
	private String starttime;
	private String destination;
	/** 票价 */
	private String price;
	/** 张数 */
	private String qpcnt;
	/** 金额 */
	private String money;
	/** 下单时间 */
	private String submittime;
	/**
	 * status is kept apart from ticoutstatus, which tells whether the tickets were issued.
	 */
	private String status;
	private String paytime;
	/** 1已出票 */
	private String ticoutstatus;

	public String getOrderid() {
		return orderid;
	}

	public String getBustype() {
		return bustype;
	}

	public String getBusno() {
		return busno;
	}

	public String getStartdate() {
		return startdate;
	}

	public String getStarttime() {
		return starttime;
	}

	public String getDestination() {
		return destination;
	}

	public String getPrice() {
		return price;
	}

	public String getQpcnt() {
		return qpcnt;
	}

	public String getMoney() {
		return money;
	}

	public String getSubmittime() {
		return submittime;
	}

	public String getStatus() {
		return status;
	}

	public String getPaytime() {
		return paytime;
	}

	public String getTicoutstatus() {
		return ticoutstatus;
	}
}
