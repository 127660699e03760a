/*
 * Carries the team name whose details TeamInfoAsk requests; the no-argument constructor leaves it
 * null until setStrTeamName is called.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.net.http.ParamAble;

/**
 * 团队信息查询请求参数类
 *
 */
public class TeamInfoParam implements ParamAble {

    public TeamInfoParam() {
    }

    public TeamInfoParam(String strTeamName) {
        this.strTeamName = strTeamName;
    }

    /**
     * 团队名称
     */
    private String strTeamName;

    public String getStrTeamName() {
        return strTeamName;
    }

    public void setStrTeamName(String strTeamName) {
        this.strTeamName = strTeamName;
    }
}
