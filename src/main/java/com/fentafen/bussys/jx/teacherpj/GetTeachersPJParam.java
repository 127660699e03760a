/*
 * Parameters for the coach list: the student's id and stage, which TeacherPJActivity takes from
 * the login source it picks.
 */
package com.fentafen.bussys.jx.teacherpj;

import com.fentafen.net.http.ParamAble;

public class GetTeachersPJParam implements ParamAble {

	private String strStage;
	private String strStuId;

	public String getStrStage() {
		return strStage;
	}

	public void setStrStage(String strStage) {
		this.strStage = strStage;
	}

	public String getStrStuId() {
		return strStuId;
	}

	public void setStrStuId(String strStuId) {
		this.strStuId = strStuId;
	}

}
