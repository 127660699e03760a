/*
 * Defines the bus-list request at path "getBusList" under "jx/", reusing CommonParam from the team
 * package as its parameter type.
 */
package com.fentafen.bussys.jx.precontract;

import com.fentafen.bussys.HttpService;
import com.fentafen.bussys.jx.team.CommonParam;
import com.fentafen.mvc.Mvc;

public class BusListAsk extends HttpService<CommonParam,BusListEntity>{

	/**
	 * Protected, so only subclasses or classes in this package can create it.
	 */
	protected BusListAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		this.path="getBusList";
	}

	@Override
	public BusListEntity newEntity() {
		return new BusListEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		this.baseDomianModule="jx/";
	}

}
