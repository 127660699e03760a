/*
 * Requests stations from the "getStations" service path with a GeoSearchParam and returns the
 * reply as a new GeoSearchEntityList.
 */
package com.fentafen.bussys.bus.map;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class GeoSearchAsk extends
		HttpService<GeoSearchParam, GeoSearchEntityList> {

	public GeoSearchAsk(Mvc.OnAskResponse onAsk) {
		super(onAsk);
	}

	@Override
	public void bindPath() {
		 this.path="getStations";
	}

	@Override
	public GeoSearchEntityList newEntity() {
		return new GeoSearchEntityList();
	}

}
