/*
 * Plain request parameter with slot id, student id, teacher number, stage, date and time, each
 * exposed through a getter and setter. It has no student name, booking state or bus id, so booking
 * requests use the precontract package's class of the same name instead.
 */
package com.fentafen.bussys.jx.pre;

import com.fentafen.net.http.ParamAble;

public class PrecontractParam implements ParamAble{

	private String strId;
	private String strStuId;
	private String strTeaNo;
	private String strStage;
	private String strDate;
	private String strTime;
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
	public String getStrTeaNo() {
		return strTeaNo;
	}
	public void setStrTeaNo(String strTeaNo) {
		this.strTeaNo = strTeaNo;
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
	
	
}
