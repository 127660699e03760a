/*
 * Holds an order record as String fields: status flags, the order ID and its base64 form, carrier,
 * station names, drive date, prices per ticket type, the maximum tickets per order and a preStatus
 * value. It implements JsonAble and exposes each field only through a getter and setter pair that
 * stores or returns the value unchanged, with no parsing or checks.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.mvc.JsonAble;

public class TicEntity implements JsonAble {
	/** 订单状态标识，M5处理待确认，M1未支付，F3已支付 */
	private String FIELDS1;
	/** 0下单未支付1未验证弹窗口询问取消2已撤消，不能使用 */
	private String FIELDS2;
	/** 订单ID */
	private String FIELDS3;
	/** 订单IDbase64encode后的 */
	private String FIELDS4;
	/**
	 * FIELDS5 to FIELDS13 have no documented meaning; like the other fields, they are stored and
	 * returned as given.
	 */
	private String FIELDS5;
	private String FIELDS6;
	private String FIELDS7;
	private String FIELDS8;
	private String FIELDS9;
	private String FIELDS10;
	private String FIELDS11;
	private String FIELDS12;
	private String FIELDS13;

	/** 承运人名称 */
	private String CARR_NAME;
	/** 价格-儿童票 */
	private String JPRICE;
	/** 价格-成人票 */
	private String TPRICE;
	/** 订单最大支持的购票数量 */
	private String MAX_TICKETS;
	/** 渠道掌柜指 引返回， URL地址，自己拼接帖子参数跳转 */
	private String R;
	/** 指定车站 */
	private String DST_NAME;
	/** 乘车日期 */
	private String DRIVE_DATE;
	/** 出发站 */
	private String SST_NAME;
	/** 价格-学生票 */
	private String YPRICE;

	private String preStatus;

	/**
	 * Accessor names turn FIELDS1..FIELDS13 into Fields1..Fields13, so getFields3 returns the
	 * order ID held in FIELDS3.
	 */
	public void setFields1(String FIELDS1) {
		this.FIELDS1 = FIELDS1;
	}

	public String getFields1() {
		return FIELDS1;
	}

	public void setFields2(String FIELDS2) {
		this.FIELDS2 = FIELDS2;
	}

	public String getFields2() {
		return FIELDS2;
	}

	public void setFields3(String FIELDS3) {
		this.FIELDS3 = FIELDS3;
	}

	public String getFields3() {
		return FIELDS3;
	}

	public void setFields4(String FIELDS4) {
		this.FIELDS4 = FIELDS4;
	}

	public String getFields4() {
		return FIELDS4;
	}

	public void setFields5(String FIELDS5) {
		this.FIELDS5 = FIELDS5;
	}

	public String getFields5() {
		return FIELDS5;
	}

	public void setFields6(String FIELDS6) {
		this.FIELDS6 = FIELDS6;
	}

	public String getFields6() {
		return FIELDS6;
	}

	public void setFields7(String FIELDS7) {
		this.FIELDS7 = FIELDS7;
	}

	public String getFields7() {
		return FIELDS7;
	}

	public void setFields8(String FIELDS8) {
		this.FIELDS8 = FIELDS8;
	}

	public String getFields8() {
		return FIELDS8;
	}

	public void setFields9(String FIELDS9) {
		this.FIELDS9 = FIELDS9;
	}

	public String getFields9() {
		return FIELDS9;
	}

	public void setFields10(String FIELDS10) {
		this.FIELDS10 = FIELDS10;
	}

	public String getFields10() {
		return FIELDS10;
	}

	public void setFields11(String FIELDS11) {
		this.FIELDS11 = FIELDS11;
	}

	public String getFields11() {
		return FIELDS11;
	}

	public void setFields12(String FIELDS12) {
		this.FIELDS12 = FIELDS12;
	}

	public String getFields12() {
		return FIELDS12;
	}

	public void setFields13(String FIELDS13) {
		this.FIELDS13 = FIELDS13;
	}

	public String getFields13() {
		return FIELDS13;
	}

	/**
	 * Underscored names keep the underscore and capitalise only the first letter, so CARR_NAME
	 * becomes getCarr_name and MAX_TICKETS becomes getMax_tickets.
	 */
	public void setCarr_name(String CARR_NAME) {
		this.CARR_NAME = CARR_NAME;
	}

	public String getCarr_name() {
		return CARR_NAME;
	}

	/**
	 * Prices are held as text, so callers must parse them before any arithmetic; a null means the
	 * price was never set.
	 */
	public void setJprice(String JPRICE) {
		this.JPRICE = JPRICE;
	}

	public String getJprice() {
		return JPRICE;
	}

	public void setTprice(String TPRICE) {
		this.TPRICE = TPRICE;
	}

	public String getTprice() {
		return TPRICE;
	}

	/**
	 * The ticket limit is also text, and it is not compared here with any requested count.
	 */
	public void setMax_tickets(String MAX_TICKETS) {
		this.MAX_TICKETS = MAX_TICKETS;
	}

	public String getMax_tickets() {
		return MAX_TICKETS;
	}

	/**
	 * R is stored as given; any parameters for the URL must be appended by the caller.
	 */
	public void setR(String R) {
		this.R = R;
	}

	public String getR() {
		return R;
	}

	public void setDst_name(String DST_NAME) {
		this.DST_NAME = DST_NAME;
	}

	public String getDst_name() {
		return DST_NAME;
	}

	public void setDrive_date(String DRIVE_DATE) {
		this.DRIVE_DATE = DRIVE_DATE;
	}

	public String getDrive_date() {
		return DRIVE_DATE;
	}

	public void setSst_name(String SST_NAME) {
		this.SST_NAME = SST_NAME;
	}

	public String getSst_name() {
		return SST_NAME;
	}

	public void setYprice(String YPRICE) {
		this.YPRICE = YPRICE;
	}

	public String getYprice() {
		return YPRICE;
	}

	/**
	 * preStatus keeps camel case, so its accessors are getPreStatus and setPreStatus rather than
	 * the underscore form.
	 */
	public String getPreStatus() {
		return preStatus;
	}

	public void setPreStatus(String preStatus) {
		this.preStatus = preStatus;
	}

}
