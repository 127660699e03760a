/*
 * Request for the seat check: it calls checkTeamNum under jx/ with a team name and returns a
 * TeamNumsEntity, whose num value "Y" the screen reads as room left.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class TeamNumsAsk  extends HttpService<TeamNumsParam, TeamNumsEntity>{
    protected TeamNumsAsk(Mvc.OnAskResponse response) {
        super(response);
    }

    @Override
    public void bindPath() {
        path = "checkTeamNum";
    }

    @Override
    public TeamNumsEntity newEntity() {
        return  new TeamNumsEntity();
    }
    @Override
    public void bindBaseDomianModule() {
      baseDomianModule = "jx/";
    }
}
