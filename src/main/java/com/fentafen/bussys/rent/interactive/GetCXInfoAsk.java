/*
 * Binds the getCXInfo request under the zcsys/ module, taking a GetCXInfoParam and supplying a new
 * GetCXInfoComboEntity to hold each reply.
 */
package com.fentafen.bussys.rent.interactive;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class GetCXInfoAsk extends HttpService<GetCXInfoParam, GetCXInfoComboEntity> {

	public GetCXInfoAsk(Mvc.OnAskResponse onAskResponse) {
		super(onAskResponse);
	}

	@Override
	public void bindPath() {
		path = "getCXInfo";
	}

	@Override
	public GetCXInfoComboEntity newEntity() {
		return new GetCXInfoComboEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "zcsys/";
	}

}
