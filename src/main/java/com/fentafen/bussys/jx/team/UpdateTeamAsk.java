/*
 * Request to change a student's team: it calls updateTeam under jx/ with an UpdateTeamParam and
 * reads the answer into a CommonSuccessEntity.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class UpdateTeamAsk extends HttpService<UpdateTeamParam, CommonSuccessEntity>{
	protected UpdateTeamAsk(Mvc.OnAskResponse response) {
		super(response);
	}
	
	@Override
	public void bindPath() {
		path = "updateTeam";
	}

	@Override
	public CommonSuccessEntity newEntity() {
		return new CommonSuccessEntity();
	}
	
	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "jx/";
	}
}
