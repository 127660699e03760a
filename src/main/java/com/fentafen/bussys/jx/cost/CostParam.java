/*
 * Request parameters for the cost list: only the student id, which is also reused in the pay
 * address.
 */
package com.fentafen.bussys.jx.cost;

import com.fentafen.net.http.ParamAble;

public class CostParam implements ParamAble {
	private String strStuId;
	
	public String getStrStuId() {
		return strStuId;
	}

	public void setStrStuId(String strStuId) {
		this.strStuId = strStuId;
	}

}
