/*
 * Carries the two values of the bus in-and-out query, a flag string and the runPathId of the line;
 * both stay null until set.
 */
package com.fentafen.bussys.bus.line;

import com.fentafen.net.http.ParamAble;

/**
 * 公交进出车请求体实体类
 * 
 */
public class BusTimeParam implements ParamAble {

	private String flag;
	private String runPathId;

	public String getFlag() {
		return this.flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
	
	public String getRunPathId() {
		return this.runPathId;
	}

	public void setRunPathId(String runPathId) {
		this.runPathId = runPathId;
	}

}
