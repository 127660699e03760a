package com.fentafen.bussys.rent.interactive;

import com.fentafen.net.http.ParamAble;

/**
 * Request for getCXInfo, carrying the classid of one vehicle from getCXInfoList.
 */
public class GetCXInfoParam implements ParamAble {//具体车型

	private String classid;

	public void setClassid(String classid) {
		this.classid = classid;
	}

	public String getClassid() {
		return classid;
	}

}
