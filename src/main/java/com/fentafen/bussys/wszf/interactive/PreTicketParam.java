/*
 * Carries the fields of a ticket booking request as plain Strings and implements ParamAble so it
 * can be handed to the HTTP layer as a request parameter object. Callers create it empty, fill it
 * through the setters, and read values back through the matching getters. Nothing here validates,
 * converts or defaults a value, so any field whose setter is not called stays null.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.net.http.ParamAble;

/**
 * 车票预定参数
 */
public class PreTicketParam implements ParamAble {
	private String scode; // 起点城市
	private String orderId; // 订单ID
	private String driveDate; // 出发时间 yy-mm-dd hh:mm:ss
	private String busCode; // 车辆编号
	private String rcode; // 出发站
	private String dcode; // 到达站
	private String seatsNum; // 几张票
	private String card; // 73-身份证 74-军人证 75-学生证 76-学籍卡 77-军官证 80-其他
	private String userName; // 乘客姓名 姓名必须大于一个字并且都是中文
	/** 手机号码 */
	private String sendPhone;
	/** 用户ID */
	private String FIELDS2;
	/** FIELDS12-FIELDS10 的汉字字符集 */
	private String FIELDS8;
	/** 班车类型的编号3028=客运班车3018=对接平台 */
	private String FIELDS1;
	/** 状态标识 8801-新增8802-修改-撤消8803-非玩速达 */
	private String FIELDS13;
	/** FIELDS3=0不是分段FIELDS3=1分段 */
	private String FIELDS3;
	/** FIELDS4始发站对应终点站 */
	private String FIELDS4;
	private String FIELDS7;
	private String newApi;

	/**
	 * Only constructor; every field starts as null until its setter is called.
	 */
	public PreTicketParam() {
	}

	public String getNewApi() {
		return newApi;
	}

	public void setNewApi(String newApi) {
		this.newApi = newApi;
	}

	public void setScode(String scode) {
		this.scode = scode;
	}

	public String getScode() {
		return scode;
	}

	/**
	 * Accessor names lower-case the inner word (Orderid, Drivedate, Buscode, Seatsnum, Username),
	 * so they differ from the field names, and callers must use this spelling.
	 */
	public void setOrderid(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderid() {
		return orderId;
	}

	public void setDrivedate(String driveDate) {
		this.driveDate = driveDate;
	}

	public String getDrivedate() {
		return driveDate;
	}

	public void setBuscode(String busCode) {
		this.busCode = busCode;
	}

	public String getBuscode() {
		return busCode;
	}

	public void setRcode(String rcode) {
		this.rcode = rcode;
	}

	public String getRcode() {
		return rcode;
	}

	public void setDcode(String dcode) {
		this.dcode = dcode;
	}

	public String getDcode() {
		return dcode;
	}

	/**
	 * The ticket count is kept as text; no numeric parsing or range check happens here.
	 */
	public void setSeatsnum(String seatsNum) {
		this.seatsNum = seatsNum;
	}

	public String getSeatsnum() {
		return seatsNum;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getCard() {
		return card;
	}

	/**
	 * Stores the name as given; the length and Chinese-character rule in the field comment is not
	 * checked in this class.
	 */
	public void setUsername(String userName) {
		this.userName = userName;
	}

	public String getUsername() {
		return userName;
	}

	public void setFields8(String FIELDS8) {
		this.FIELDS8 = FIELDS8;
	}

	public String getFields8() {
		return FIELDS8;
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

	public void setFields2(String FIELDS2) {
		this.FIELDS2 = FIELDS2;
	}

	public String getFields2() {
		return FIELDS2;
	}

	public void setFields13(String FIELDS13) {
		this.FIELDS13 = FIELDS13;
	}

	public String getFields13() {
		return FIELDS13;
	}

	public void setFields1(String FIELDS1) {
		this.FIELDS1 = FIELDS1;
	}

	public String getFields1() {
		return FIELDS1;
	}

	/**
	 * This pair keeps the upper-case FIELDS7 spelling, unlike the getFieldsN and setFieldsN pairs
	 * above.
	 */
	public String getFIELDS7() {
		return FIELDS7;
	}

	public void setFIELDS7(String fIELDS7) {
		FIELDS7 = fIELDS7;
	}

	public String getSendPhone() {
		return sendPhone;
	}

	public void setSendPhone(String sendPhone) {
		this.sendPhone = sendPhone;
	}

}
