/*
 * Input for GetCXInfoListAsk, carrying one classid string that is null until it is set.
 */
package com.fentafen.bussys.rent.interactive;

import com.fentafen.net.http.ParamAble;

public class GetCXInfoListParam implements ParamAble {//车型列表

	private String classid;

	public void setClassid(String classid) {
		this.classid = classid;
	}

	public String getClassid() {
		return classid;
	}

}
