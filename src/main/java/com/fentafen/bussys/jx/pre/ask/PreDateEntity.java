package com.fentafen.bussys.jx.pre.ask;

import com.fentafen.mvc.JsonAble;

/**
 * A bookable date (yyyy-MM-dd) of jx/getDate.
 */
public class PreDateEntity implements JsonAble {
	private String date;

	public String getDate() {
		return date;
	}
}
