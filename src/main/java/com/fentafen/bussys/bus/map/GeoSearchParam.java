/*
 * Carries a nearby-stop query as three strings set one by one. Nothing checks that latitude,
 * longitude and lim are numbers or within range.
 */
package com.fentafen.bussys.bus.map;

import com.fentafen.net.http.ParamAble;

/**
 * 周边站点查询参数: a point (WGS84 degrees) and a radius lim in metres.
 */
public class GeoSearchParam implements ParamAble {
	private String latitude;
	private String longitude;
	/**
	 * lim is text, for example "500" for half a kilometre.
	 */
	private String lim;

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLim() {
		return lim;
	}

	public void setLim(String lim) {
		this.lim = lim;
	}
}
