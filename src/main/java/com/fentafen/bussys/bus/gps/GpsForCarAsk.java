/*
 * Binds the gpsForCar request path for GpsForCarParam requests and returns a new GpsForCarEntity
 * on each newEntity call; results go to the listener passed in.
 */
package com.fentafen.bussys.bus.gps;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class GpsForCarAsk extends HttpService<GpsForCarParam, GpsForCarEntity> {

	public GpsForCarAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		this.path = "gpsForCar";
	}

	@Override
	public GpsForCarEntity newEntity() {
		return new GpsForCarEntity();
	}
}
