/*
 * Sends the findStationById request. LineFullDetailActivity reads the reply's minimum latitude and
 * longitude to update the shared location.
 */
package com.fentafen.bussys.bus.line;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class StationPoiAsk extends HttpService<StationPoiParam, StationPoiEntity> {

	public StationPoiAsk(Mvc.OnAskResponse ob) {
		super(ob);
	}

	@Override
	public void bindPath() {

		this.path = "findStationById";
	}

	@Override
	public StationPoiEntity newEntity() {

		return new StationPoiEntity();
	}

}
