/*
 * Sends the pre-change check to path "checkUpdateTeam" under module "jx/" with a SubCheckParam and
 * reads the reply into a fresh SubCheckEntity.
 */
package com.fentafen.bussys.jx.team.sub;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class SubCheckAsk extends HttpService<SubCheckParam, SubCheckEntity> {

	protected SubCheckAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path = "checkUpdateTeam";
	}

	@Override
	public SubCheckEntity newEntity() {
		return new SubCheckEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "jx/";
	}
}
