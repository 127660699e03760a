/*
 * Parameters for one coach rating, all filled by TeacherPJActivity.pj(): student id and stage from
 * the login source, the coach number, the rating label (strPingJ) and two detail strings. strJXJN
 * holds the picked rating item and strJXTD the free text. Both are empty strings when the rating
 * is "好".
 */
package com.fentafen.bussys.jx.teacherpj;

import com.fentafen.net.http.ParamAble;

public class TeacherPJParam implements ParamAble {

	private String strStage;
	private String strStuId;
	private String strTeaNo;
	private String strJXTD;
	private String strJXJN;
	private String strPingJ;

	public String getStrJXJN() {
		return strJXJN;
	}

	public String getStrJXTD() {
		return strJXTD;
	}

	public String getStrPingJ() {
		return strPingJ;
	}

	public String getStrStage() {
		return strStage;
	}

	public String getStrStuId() {
		return strStuId;
	}

	public String getStrTeaNo() {
		return strTeaNo;
	}

	public void setStrJXJN(String strJXJN) {
		this.strJXJN = strJXJN;
	}

	public void setStrJXTD(String strJXTD) {
		this.strJXTD = strJXTD;
	}

	public void setStrPingJ(String strPingJ) {
		this.strPingJ = strPingJ;
	}

	public void setStrStage(String strStage) {
		this.strStage = strStage;
	}

	public void setStrStuId(String strStuId) {
		this.strStuId = strStuId;
	}

	public void setStrTeaNo(String strTeaNo) {
		this.strTeaNo = strTeaNo;
	}

}
