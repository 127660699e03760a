/*
 * Requests vehicle positions from the "gpsForStationId" service path with a GeoCarParam and parses
 * the reply into a new GeoCarEntityList.
 */
package com.fentafen.bussys.bus.map;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class GeoCarAsk extends HttpService<GeoCarParam, GeoCarEntityList> {

	protected GeoCarAsk(Mvc.OnAskResponse onAsk) {
		super(onAsk);
	}

	@Override
	public void bindPath() {
		this.path = "gpsForStationId";
	}

	@Override
	public GeoCarEntityList newEntity() {
		return new GeoCarEntityList();
	}

}
