/*
 * Request parameters for the member list: the name of the team whose members are asked for.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.net.http.ParamAble;

public class TeamMemParam implements ParamAble {
    private String strTeamName;

    public String getStrTeamName() {
        return strTeamName;
    }

    public void setStrTeamName(String strTeamName) {
        this.strTeamName = strTeamName;
    }
}
