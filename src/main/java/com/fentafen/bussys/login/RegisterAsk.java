/*
 * Configures a request service for the path "register" under the module "common/", and returns a
 * new RegisterEntity from each newEntity call as the result holder.
 */
package com.fentafen.bussys.login;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class RegisterAsk extends HttpService<RegisterParam, RegisterEntity> {

	public RegisterAsk(Mvc.OnAskResponse responce) {
		super(responce);
	}

	@Override
	public void bindPath() {
		path = "register";
	}

	@Override
	public RegisterEntity newEntity() {
		return new RegisterEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule="common/";
	}
}
