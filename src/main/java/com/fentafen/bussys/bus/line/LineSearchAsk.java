/*
 * Sends the allStationOfRPName request and fills a new LineSearchEntity, created by newEntity,
 * with each reply.
 */
package com.fentafen.bussys.bus.line;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class LineSearchAsk extends HttpService<LineSearchParam, LineSearchEntity>{

	public LineSearchAsk(Mvc.OnAskResponse ob) {
		super(ob);
	}

	@Override
	public void bindPath() {
		this.path="allStationOfRPName";
	}

	@Override
	public LineSearchEntity newEntity() {
		return new LineSearchEntity();
	}

}
