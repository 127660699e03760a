/*
 * Binds the getCXSort request under the zcsys/ module, with GetCXSortParam as input and a new
 * GetCXSortEntity for each reply.
 */
package com.fentafen.bussys.rent.interactive;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class GetCXSortAsk extends HttpService<GetCXSortParam,GetCXSortEntity> {

	public GetCXSortAsk(Mvc.OnAskResponse onAskResponse) {
		super(onAskResponse);
	}

	@Override
	public void bindPath() {		
		path = "getCXSort";		
	}

	@Override
	public GetCXSortEntity newEntity() {
		return new GetCXSortEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule ="zcsys/";
	}

}
