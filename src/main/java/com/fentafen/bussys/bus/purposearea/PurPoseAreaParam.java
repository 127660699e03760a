package com.fentafen.bussys.bus.purposearea;

import com.fentafen.net.http.ParamAble;

/**
 * Parameter for the destination names query: a part of the name, or null for all.
 */
public class PurPoseAreaParam implements ParamAble {
	private String name;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
