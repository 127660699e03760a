package com.fentafen.bussys.bus.gps;

import com.fentafen.net.http.ParamAble;

/**
 * 线路实时车辆查询参数: the line id and the direction (flag "1" up, "3" down).
 */
public class GpsForRPFParam implements ParamAble {
	private String rpId;
	private String flag;

	public String getRpId() {
		return rpId;
	}

	public void setRpId(String rpId) {
		this.rpId = rpId;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
