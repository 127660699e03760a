/*
 * Binds the gpsForStation request path for GpsForStationParam requests and returns a new
 * GpsForStationEntity on each newEntity call; results reach the listener passed in.
 */
package com.fentafen.bussys.bus.gps;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class GpsForStationAsk extends HttpService<GpsForStationParam, GpsForStationEntity> {

	public GpsForStationAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		this.path = "gpsForStation";
	}

	@Override
	public GpsForStationEntity newEntity() {
		return new GpsForStationEntity();
	}
}
