/*
 * Declares the "getBusList" request under the "jx/" module. It sends a GetBusListParam, and each
 * reply fills a new GetBusList2Entity whose array BusListActivity renders.
 */
package com.fentafen.bussys.jx.login;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class GetBusListAsk extends  HttpService<GetBusListParam,GetBusList2Entity>{

	public GetBusListAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path = "getBusList";
	}

	@Override
	public GetBusList2Entity newEntity() {
		return new GetBusList2Entity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "jx/";
	}
}
