package com.fentafen.bussys.bus.map;

import com.fentafen.net.http.ParamAble;

/**
 * 站点车辆查询参数: the stop whose buses are asked for. Held in a String field, so the cache key
 * and the request carry it.
 */
public class GeoCarParam implements ParamAble {
	private String busStationId;

	public GeoCarParam(String busStationId) {
		this.busStationId = busStationId;
	}

	public String getBusStationId() {
		return busStationId;
	}
}
