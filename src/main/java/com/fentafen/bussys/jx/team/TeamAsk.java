/*
 * Configures the team-name request: a TeamParam goes to "getTeaTeamNames" under "jx/", and the
 * reply is parsed into a new TeamListEntity, which TeamItemActivity reads after success.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

/**
 * 获取团队名
 *
 */
public class TeamAsk extends HttpService<TeamParam, TeamListEntity> {

	protected TeamAsk(Mvc.OnAskResponse onAskRespons) {
		super(onAskRespons);

	}

	@Override
	public void bindPath() {
		path = "getTeaTeamNames";
	}

	@Override
	public TeamListEntity newEntity() {
		return new TeamListEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "jx/";
	}

}
