/*
 * Pairs a student id with the team name the student picks, as the parameter of TeamInsertAsk.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.net.http.ParamAble;

/**
 * 选择团队请求参数信息
 */
public class TeamInsertParam implements ParamAble {

    public TeamInsertParam() {
    }

    /**
     * Both values are stored as given, with no check for null or empty values.
     */
    public TeamInsertParam(String strStuId, String strTeamName) {
        this.strStuId = strStuId;
        this.strTeamName = strTeamName;
    }

    private String strStuId;
    /**
     * 团队名称
     */
    private String strTeamName;

    public String getStrStuId() {
        return strStuId;
    }

    public void setStrStuId(String strStuId) {
        this.strStuId = strStuId;
    }

    public String getStrTeamName() {
        return strTeamName;
    }

    public void setStrTeamName(String strTeamName) {
        this.strTeamName = strTeamName;
    }
}
