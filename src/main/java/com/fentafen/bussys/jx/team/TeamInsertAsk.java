/*
 * Configures the team-choice request: a TeamInsertParam with a student id and a team name goes to
 * "insertTeam" under "jx/", and the reply fills a fresh TeamInsertEntity.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

/**
 * 插入团队
 *
 */
public class TeamInsertAsk extends HttpService<TeamInsertParam, TeamInsertEntity> {

    protected TeamInsertAsk(Mvc.OnAskResponse onAskRespons) {
        super(onAskRespons);

    }

    @Override
    public void bindPath() {
        path = "insertTeam";
    }

    @Override
    public TeamInsertEntity newEntity() {
        return new TeamInsertEntity();
    }

    @Override
    public void bindBaseDomianModule() {
        baseDomianModule = "jx/";
    }

}
