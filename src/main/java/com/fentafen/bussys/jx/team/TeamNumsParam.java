/*
 * Parameters for the seat check, holding only the team name; the no-argument constructor leaves it
 * null, while the other constructor sets it at once.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.net.http.ParamAble;

public class TeamNumsParam implements ParamAble {
    public TeamNumsParam() {
        super();
    }

    private String strTeamName;
    
    public TeamNumsParam(String strTeamName) {
        super();
        this.strTeamName = strTeamName;
    }

    public String getStrTeamName() {
        return strTeamName;
    }

    public void setStrTeamName(String strTeamName) {
        this.strTeamName = strTeamName;
    }
    

}
