/*
 * Request parameters for the coach profile, holding only the coach number strTeaNo.
 */
package com.fentafen.bussys.jx.teacher;

import com.fentafen.net.http.ParamAble;

public class TeacherInfoParam  implements ParamAble{
	public TeacherInfoParam() {}
	/**
	 * TeacherInfoActivity uses the no-argument constructor followed by setStrTeaNo instead.
	 */
	public TeacherInfoParam(String strTeaNo) {
		this.strTeaNo=strTeaNo;
	}
	private String strTeaNo;
	
	public String getStrTeaNo() {
		return strTeaNo;
	}
	public void setStrTeaNo(String strTeaNo) {
		this.strTeaNo = strTeaNo;
	}
}
