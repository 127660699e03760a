package com.fentafen.bussys.jx.pre.ask;

import com.fentafen.mvc.JsonAble;

/**
 * A start time with free places of jx/getTime; despite its name the value is a time of day, "HH:mm:ss".
 */
public class PreTeaTimeEntity implements JsonAble {
	private String date;

	public String getDate() {
		return date;
	}
}
