/*
 * Parameters for a team change: the student id, the old and new team names, a reason and a teacher
 * name.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.net.http.ParamAble;

public class UpdateTeamParam implements ParamAble {
	/**
	 * Each field has a matching getter and setter below, and none of them checks its value, so any
	 * field may be null when the request is built.
	 */
	private String strStuId;
	private String strTeamNameOld;
	private String strTeamNameNew;
	private String strReason;

	public UpdateTeamParam() {
	}

	/**
	 * Fills all five fields in one call; the no-argument constructor leaves every field null until
	 * the setters are used.
	 */
	public UpdateTeamParam(String strStuId, String strTeamNameOld,
			String strTeamNameNew, String strReason, String strTeaName) {
		super();
		this.strStuId = strStuId;
		this.strTeamNameOld = strTeamNameOld;
		this.strTeamNameNew = strTeamNameNew;
		this.strReason = strReason;
		this.strTeaName = strTeaName;
	}

	//教师姓名
	private String strTeaName;

	public String getStrStuId() {
		return strStuId;
	}

	public void setStrStuId(String strStuId) {
		this.strStuId = strStuId;
	}

	public String getStrTeamNameOld() {
		return strTeamNameOld;
	}

	public void setStrTeamNameOld(String strTeamNameOld) {
		this.strTeamNameOld = strTeamNameOld;
	}

	public String getStrTeamNameNew() {
		return strTeamNameNew;
	}

	public void setStrTeamNameNew(String strTeamNameNew) {
		this.strTeamNameNew = strTeamNameNew;
	}

	public String getStrReason() {
		return strReason;
	}

	public void setStrReason(String strReason) {
		this.strReason = strReason;
	}

	public String getStrTeaName() {
		return strTeaName;
	}

	public void setStrTeaName(String strTeaName) {
		this.strTeaName = strTeaName;
	}

}
