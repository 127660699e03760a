/*
 * Request parameter for cancelling an appointment, carrying only the student number, given through
 * either the constructor or the setter.
 */
package com.fentafen.bussys.jx.pre;

import com.fentafen.net.http.ParamAble;

/**
 * @describe 取消预约参数
 */
public class PreCancelParam implements ParamAble {

	private String strStuId;

	public PreCancelParam() {

	}

	public PreCancelParam(String stuId) {
		this.strStuId=stuId;
	}

	public String getStrStuId() {
		return strStuId;
	}

	public void setStrStuId(String strStuId) {
		this.strStuId = strStuId;
	}
}
