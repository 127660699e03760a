/*
 * Configures a request service for the path "login" under the module "common/", and returns a new
 * MainLoginEntity from each newEntity call as the result holder.
 */
package com.fentafen.bussys.login;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class MainLoginAsk extends HttpService<MainLoginParam, MainLoginEntity> {

	public MainLoginAsk(Mvc.OnAskResponse responce) {
		super(responce);
	}

	@Override
	public void bindPath() {
		path = "login";
	}

	@Override
	public MainLoginEntity newEntity() {
		return new MainLoginEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule="common/";
	}
}
