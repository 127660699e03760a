/*
 * Carries one stop name; setName keeps it as given, with no trimming, so empty or null passes on.
 */
package com.fentafen.bussys.bus.station;

import com.fentafen.net.http.ParamAble;

/**
 * 站点查询参数: the stop name.
 */
public class StationSearchParam implements ParamAble {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
