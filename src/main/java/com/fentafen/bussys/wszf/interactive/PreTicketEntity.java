/*
 * Reply of preTicket; the field keeps its upper-case name and is read through getFields1.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.mvc.JsonAble;

/**
 * 预定结果
 */
public class PreTicketEntity implements JsonAble {
	/** 订单ID，预定失败时为空 */
	private String FIELDS1;

	public String getFields1() {
		return FIELDS1;
	}
}
