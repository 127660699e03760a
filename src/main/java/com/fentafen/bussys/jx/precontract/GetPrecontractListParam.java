/*
 * Carries only strStuId for the getPrecontractList request; it stays null until setStrStuId is
 * called.
 */
package com.fentafen.bussys.jx.precontract;

import com.fentafen.net.http.ParamAble;

public class GetPrecontractListParam implements ParamAble {

	private String strStuId;

	public String getStrStuId() {
		return strStuId;
	}

	public void setStrStuId(String strStuId) {
		this.strStuId = strStuId;
	}

}
