/*
 * Declares the "getBus" request under the "jx/" module. It takes an empty GetBusParam, and each
 * reply fills a fresh GetBusSetEntity.
 */
package com.fentafen.bussys.jx.login;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class GetBusAsk extends HttpService<GetBusParam,GetBusSetEntity>{

	public GetBusAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path = "getBus";
	}

	@Override
	public GetBusSetEntity newEntity() {
		return new GetBusSetEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "jx/";
	}
}
