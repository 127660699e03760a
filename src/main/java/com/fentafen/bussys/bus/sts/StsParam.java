/*
 * Holds the two stop names of a stop-to-stop search. Neither is checked, so start and end may be
 * equal, empty or null.
 */
package com.fentafen.bussys.bus.sts;

import com.fentafen.net.http.ParamAble;

/**
 * 站到站查询参数: the start and end stop names.
 */
public class StsParam implements ParamAble {
	private String start;
	private String end;

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}
}
