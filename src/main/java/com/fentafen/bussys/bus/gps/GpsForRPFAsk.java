/*
 * Binds the gpsForRPF request path for GpsForRPFParam requests and returns a new GpsForRPFEntity
 * on each newEntity call; results go to the listener passed in.
 */
package com.fentafen.bussys.bus.gps;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class GpsForRPFAsk extends HttpService<GpsForRPFParam, GpsForRPFEntity> {

	public GpsForRPFAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		this.path = "gpsForRPF";
	}

	@Override
	public GpsForRPFEntity newEntity() {
		return new GpsForRPFEntity();
	}
}
