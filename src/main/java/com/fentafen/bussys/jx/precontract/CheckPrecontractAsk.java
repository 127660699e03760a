/*
 * Defines the request at path "checkPrecontract" under "jx/", sending CheckPrecontractParam, with
 * CheckPrecontractEntity as its result type, built fresh on each newEntity call.
 */
package com.fentafen.bussys.jx.precontract;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class CheckPrecontractAsk extends
		HttpService<CheckPrecontractParam, CheckPrecontractEntity> {

	public CheckPrecontractAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path = "checkPrecontract";
	}

	@Override
	public CheckPrecontractEntity newEntity() {
		return new CheckPrecontractEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "jx/";
	}

}
