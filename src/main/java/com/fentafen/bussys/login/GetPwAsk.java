/*
 * Configures a request service for the path "getPassword" under the module "common/", and returns
 * a new GetPwEntity from each newEntity call.
 */
package com.fentafen.bussys.login;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class GetPwAsk extends HttpService<GetPwParam, GetPwEntity> {

	public GetPwAsk(Mvc.OnAskResponse responce) {
		super(responce);
	}

	@Override
	public void bindPath() {
		path = "getPassword";
	}

	@Override
	public GetPwEntity newEntity() {
		return new GetPwEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule="common/";
	}
}
