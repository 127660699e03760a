/*
 * Check reply: canStr "Y" in any case allows the switch, other text is shown.
 */
package com.fentafen.bussys.jx.team.sub;

import com.fentafen.mvc.JsonAble;

public class SubCheckEntity implements JsonAble {

	
	/**
	 * 结果
	 */
	private String canStr;

	
	public String getCanStr() {
		return canStr;
	}

	public void setCanStr(String canStr) {
		this.canStr = canStr;
	}
}
