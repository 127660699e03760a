/*
 * Reply of ticPW; PayForActivity2 asks for it only when FIELDS1 is F3, and shows all three fields.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.mvc.JsonAble;

/**
 * 领票码：已支付订单的票号、座位号和取票密码
 */
public class TicPWEntity implements JsonAble {
	private String ticketId;
	private String seatNo;
	/** 取票密码 */
	private String qpmm;

	public String getTicketId() {
		return ticketId;
	}

	public String getSeatNo() {
		return seatNo;
	}

	public String getQpmm() {
		return qpmm;
	}
}
