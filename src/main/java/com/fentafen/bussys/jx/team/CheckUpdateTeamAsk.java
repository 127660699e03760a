/*
 * Configures a request that sends a CommonParam and reads the reply into SubCheckEntity, binding
 * the path "checkUpdateTeam", the "jx/" module and a fresh result object.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

/**
 * 检查是否能修改团队
 */
public class CheckUpdateTeamAsk extends HttpService<CommonParam,SubCheckEntity> {

    protected CheckUpdateTeamAsk(Mvc.OnAskResponse onAskRespons) {
        super(onAskRespons);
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
