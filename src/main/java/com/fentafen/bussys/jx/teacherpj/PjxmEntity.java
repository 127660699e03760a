/*
 * One rating item name, used as a picker choice and then sent as strJXJN.
 */
package com.fentafen.bussys.jx.teacherpj;

import com.fentafen.mvc.JsonAble;

public class PjxmEntity implements JsonAble {
	private String pjxm;

	public String getPjxm() {
		return pjxm;
	}

	public void setPjxm(String pjxm) {
		this.pjxm = pjxm;
	}

}
