/*
 * Defines the station-name search request: bindPath sets the service path stationsRPByName, and
 * newEntity supplies a fresh StationSearchEntity as the result object.
 */
package com.fentafen.bussys.bus.station;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

/**
 * 站点查询接口
 */
public class StationSearchAsk extends HttpService<StationSearchParam, StationSearchEntity> {

	public StationSearchAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path = "stationsRPByName";
	}

	@Override
	public StationSearchEntity newEntity() {
		return new StationSearchEntity();
	}

}
