/*
 * Defines the request that asks the "wszf/" module for the path "getDestNames". It supplies an
 * empty PurPoseAreaEntity for HttpService to fill.
 */
package com.fentafen.bussys.bus.purposearea;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class PurPoseAreaAsk extends HttpService<PurPoseAreaParam, PurPoseAreaEntity>{
	
	public PurPoseAreaAsk(Mvc.OnAskResponse askResponse) {
		super(askResponse);
	}
	public void bindPath(){
		this.path = "getDestNames";
	}
	public PurPoseAreaEntity newEntity() {
		return new PurPoseAreaEntity();
	}
	@Override
	public void bindBaseDomianModule() {
		this.baseDomianModule = "wszf/";
	}
}
