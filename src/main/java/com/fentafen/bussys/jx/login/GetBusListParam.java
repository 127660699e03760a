/*
 * Parameter of the getBusList request, carrying only the student id that BusListActivity takes
 * from UserInfo or from LoginAsk.strStuId.
 */
package com.fentafen.bussys.jx.login;

import com.fentafen.net.http.ParamAble;

public class GetBusListParam implements ParamAble{
	private String strStuId;

	public String getStrStuId() {
		return strStuId;
	}

	public void setStrStuId(String strStuId) {
		this.strStuId = strStuId;
	}
}
