/*
 * Configures a request service for the path "getValidateCode" under the module "common/", and
 * returns a new SendCodeEntity from each newEntity call as the result holder.
 */
package com.fentafen.bussys.login;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class SendCodeAsk extends HttpService<SendCodeParam, SendCodeEntity> {

	public SendCodeAsk(Mvc.OnAskResponse responce) {
		super(responce);
	}

	@Override
	public void bindPath() {
		path = "getValidateCode";
	}

	@Override
	public SendCodeEntity newEntity() {
		return new SendCodeEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule="common/";
	}
}
