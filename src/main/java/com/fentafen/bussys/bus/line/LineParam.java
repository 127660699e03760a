/*
 * Carries the run-path id that LineFullDetailActivity sets before sending the route query.
 */
package com.fentafen.bussys.bus.line;

import com.fentafen.net.http.ParamAble;

public class LineParam implements ParamAble {
	/**
	 *  跑车线路ID 
	 */
	private String rpId;
	public String getRpId() {
		return rpId;
	}
	public void setRpId(String rpId) {
		this.rpId = rpId;
	}
}
