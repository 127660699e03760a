/*
 * Defines the times request at path "getTimes" under module "jx/", taking GetTimesParam and
 * building an empty GetTimesListEntity on each newEntity call.
 */
package com.fentafen.bussys.jx.pre.action;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class GetTimesAsk extends HttpService<GetTimesParam, GetTimesListEntity> {

	public GetTimesAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		this.path = "getTimes";
	}

	@Override
	public GetTimesListEntity newEntity() {
		return new GetTimesListEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "jx/";
	}

}
