package com.fentafen.bussys.notice;

import com.fentafen.mvc.JsonAble;

/**
 * Reply of NoticeNumAsk: the number of notices and their ids, comma separated.
 */
public class NoticeNumEntity implements JsonAble {
	private String num;
	private String ids;

	public String getNum() {
		return num;
	}

	public String getIds() {
		return ids;
	}
}
