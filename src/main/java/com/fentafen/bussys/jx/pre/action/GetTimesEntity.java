package com.fentafen.bussys.jx.pre.action;

import com.fentafen.mvc.JsonAble;

/**
 * A free slot of the chosen coach, of jx/getTimes; id is the slot to book, time "HH:mm:ss".
 */
public class GetTimesEntity implements JsonAble {
	private String id;
	private String time;

	public String getId() {
		return id;
	}

	public String getTime() {
		return time;
	}
}
