/*
 * Holds a stop position as two strings. Turning them into numbers, for example with
 * Double.parseDouble, is left to the reader and throws on null.
 */
package com.fentafen.bussys.bus.line;

import com.fentafen.mvc.JsonAble;

/**
 * 站点位置: minLat, minLon.
 */
public class StationPoiEntity implements JsonAble {
	private String minLat;
	private String minLon;

	public String getMinLat() {
		return minLat;
	}

	public void setMinLat(String minLat) {
		this.minLat = minLat;
	}

	public String getMinLon() {
		return minLon;
	}

	public void setMinLon(String minLon) {
		this.minLon = minLon;
	}
}
