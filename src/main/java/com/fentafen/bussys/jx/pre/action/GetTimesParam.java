/*
 * Carries strDate and strTeaNo for the getTimes request; no constructor assigns them, so both stay
 * null until their setters run.
 */
package com.fentafen.bussys.jx.pre.action;

import com.fentafen.net.http.ParamAble;

public class GetTimesParam implements ParamAble {
	private String strDate;
	private String strTeaNo;

	public String getStrDate() {
		return strDate;
	}

	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}

	public String getStrTeaNo() {
		return strTeaNo;
	}

	public void setStrTeaNo(String strTeaNo) {
		this.strTeaNo = strTeaNo;
	}

}
