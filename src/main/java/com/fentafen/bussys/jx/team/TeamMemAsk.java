/*
 * Request for a team's member list: it calls the getTeamMember path under the jx/ module with a
 * TeamMemParam and reads the answer into a TeamMemListEntity.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class TeamMemAsk extends HttpService<TeamMemParam, TeamMemListEntity> {
    protected TeamMemAsk(Mvc.OnAskResponse response) {
        super(response);
    }

    @Override
    public void bindPath() {
        path = "getTeamMember";
    }

    @Override
    public TeamMemListEntity newEntity() {
        return new TeamMemListEntity();
    }

    @Override
    public void bindBaseDomianModule() {
        baseDomianModule = "jx/";
    }
}
