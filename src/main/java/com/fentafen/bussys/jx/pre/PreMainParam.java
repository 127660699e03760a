/*
 * Request parameter carrying only the student id; the no-argument constructor leaves it null.
 */
package com.fentafen.bussys.jx.pre;

import com.fentafen.net.http.ParamAble;

public class PreMainParam implements ParamAble{

    private String strStuId;

    public PreMainParam(){}
    public PreMainParam(String strStuId){
        this.strStuId=strStuId;
    }

    public String getStrStuId() {
        return strStuId;
    }

    public void setStrStuId(String strStuId) {
        this.strStuId = strStuId;
    }
}
