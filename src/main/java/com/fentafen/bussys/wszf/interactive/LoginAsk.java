/*
 * Old login ask: path login under module wszf/, sending LoginParam; newEntity supplies an empty
 * LoginEntity that holds the success flag and userid.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

/**
 * 登陆（旧），common/login 已取代
 */
public class LoginAsk extends HttpService<LoginParam, LoginEntity> {
	public LoginAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path = "login";
	}

	@Override
	public LoginEntity newEntity() {
		return new LoginEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "wszf/";
	}
}
