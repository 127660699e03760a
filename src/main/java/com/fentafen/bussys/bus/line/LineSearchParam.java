/*
 * Carries a single line name for the search, stored exactly as given.
 */
package com.fentafen.bussys.bus.line;

import com.fentafen.net.http.ParamAble;

/**
 * 线路查询参数: the line name.
 */
public class LineSearchParam implements ParamAble {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
