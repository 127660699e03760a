/*
 * Binds the getZCInfo request under the zcsys/ module, with GetZCInfoParam as input and a new
 * GetZCInfoEntity for each reply.
 */
package com.fentafen.bussys.rent.interactive;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class GetZCInfoAsk extends HttpService<GetZCInfoParam, GetZCInfoEntity> {

	public GetZCInfoAsk(Mvc.OnAskResponse onAskResponse) {
		super(onAskResponse);
	}

	@Override
	public void bindPath() {
		path = "getZCInfo";
	}

	@Override
	public GetZCInfoEntity newEntity() {
		return new GetZCInfoEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "zcsys/";
	}

}
