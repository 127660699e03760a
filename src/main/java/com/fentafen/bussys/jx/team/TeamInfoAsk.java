/*
 * Configures the team-information request: a TeamInfoParam goes to "getTeamInfo" under the "jx/"
 * module, and each reply is read into a newly made TeamInfoEntity.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

/**
 * 团队信息
 *
 */
public class TeamInfoAsk extends HttpService<TeamInfoParam, TeamInfoEntity> {

	protected TeamInfoAsk(Mvc.OnAskResponse onAskRespons) {
		super(onAskRespons);

	}

	@Override
	public void bindPath() {
		path = "getTeamInfo";
	}

	@Override
	public TeamInfoEntity newEntity() {
		return new TeamInfoEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "jx/";
	}

}
