/*
 * Binds the getZCSort request under the zcsys/ module, with GetZCSortParam as input and a new
 * GetZCSortEntity for each reply.
 */
package com.fentafen.bussys.rent.interactive;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class GetZCSortAsk extends HttpService<GetZCSortParam, GetZCSortEntity> {

	public GetZCSortAsk(Mvc.OnAskResponse onAskResponse) {
		super(onAskResponse);
	}

	@Override
	public void bindPath() {
		path = "getZCSort";
	}

	@Override
	public GetZCSortEntity newEntity() {
		return new GetZCSortEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "zcsys/";
	}

}
