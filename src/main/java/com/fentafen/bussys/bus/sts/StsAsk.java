/*
 * Requester for the stop-to-stop search. It names the service path searchBySAndS and supplies a
 * new empty StsEntity for each reply to fill.
 */
package com.fentafen.bussys.bus.sts;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class StsAsk extends HttpService<StsParam, StsEntity> {

	public StsAsk(Mvc.OnAskResponse onAksnResponse) {
		super(onAksnResponse);
	}

	@Override
	public void bindPath() {
		path = "searchBySAndS";
	}

	@Override
	public StsEntity newEntity() {
		return new StsEntity();
	}

}
