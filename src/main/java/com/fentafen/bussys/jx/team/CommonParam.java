/*
 * Request parameter holding a student id, used as CheckUpdateTeamAsk's parameter type; the
 * no-argument constructor leaves the id null.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.net.http.ParamAble;

public class CommonParam implements ParamAble {

    private String strStuId;


    public CommonParam() {
    }

    public CommonParam(String strStuId) {
        this.strStuId = strStuId;
    }

    public String getStrStuId() {
        return strStuId;
    }

    public void setStrStuId(String strStuId) {
        this.strStuId = strStuId;
    }
}
