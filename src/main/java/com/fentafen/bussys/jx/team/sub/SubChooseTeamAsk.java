/*
 * Sends the team change to path "updateTeam" under module "jx/" with a ChooseTeamParam and reads
 * the reply into a fresh ChooseTeamEntity.
 */
package com.fentafen.bussys.jx.team.sub;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class SubChooseTeamAsk extends HttpService<ChooseTeamParam,ChooseTeamEntity>{

	protected SubChooseTeamAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path = "updateTeam";
	}

	@Override
	public ChooseTeamEntity newEntity() {
		return new ChooseTeamEntity();
	}

	@Override
	public void bindBaseDomianModule() {
	   baseDomianModule = "jx/";
	}

}
