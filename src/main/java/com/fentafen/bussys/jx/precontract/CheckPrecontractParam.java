/*
 * Bundles six string fields for the checkPrecontract request; no constructor assigns them, so any
 * left unset stays null. strDate and strTeaNo use the same names as in GetTimesParam, and strStuId
 * the same name as in GetPrecontractListParam.
 */
package com.fentafen.bussys.jx.precontract;

import com.fentafen.net.http.ParamAble;

public class CheckPrecontractParam implements ParamAble {

	private String strId;
	private String strStuId;
	private String strStage;
	private String strDate;
	private String strTime;
	private String strTeaNo;

	public String getStrId() {
		return strId;
	}

	public void setStrId(String strId) {
		this.strId = strId;
	}

	public String getStrStuId() {
		return strStuId;
	}

	public void setStrStuId(String strStuId) {
		this.strStuId = strStuId;
	}

	public String getStrStage() {
		return strStage;
	}

	public void setStrStage(String strStage) {
		this.strStage = strStage;
	}

	public String getStrDate() {
		return strDate;
	}

	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}

	public String getStrTime() {
		return strTime;
	}

	public void setStrTime(String strTime) {
		this.strTime = strTime;
	}

	public String getStrTeaNo() {
		return strTeaNo;
	}

	public void setStrTeaNo(String strTeaNo) {
		this.strTeaNo = strTeaNo;
	}

}
