/*
 * Team-change check result; canStr defaults to the refusal message until the reply sets it.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.mvc.JsonAble;

public class SubCheckEntity implements JsonAble {
    private String canStr = "不能修改该团队";

    public String getCanStr() {
        return canStr;
    }

    public void setCanStr(String canStr) {
        this.canStr = canStr;
    }
}
