/*
 * Request parameters for the exam list: only the student id chosen in ExamActivity.
 */
package com.fentafen.bussys.jx.exam;

import com.fentafen.net.http.ParamAble;

public class ExamParam implements ParamAble {
	private String strStuId;;
	
	public String getStrStuId() {
		return strStuId;
	}

	public void setStrStuId(String strStuId) {
		this.strStuId = strStuId;
	}

}
