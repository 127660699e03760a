/*
 * Carries one destination name; setName stores it unchanged, so empty or null passes on.
 */
package com.fentafen.bussys.bus.purposearea;

import com.fentafen.net.http.ParamAble;

/**
 * 目的地查询参数: a name.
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
