/*
 * Holds the one value the checkUpdateTeam request sends, the student id, which
 * SubChooseTeamActivity.sub takes from the login data.
 */
package com.fentafen.bussys.jx.team.sub;

import com.fentafen.net.http.ParamAble;

public class SubCheckParam implements ParamAble {

	/**
	 * 学生id
	 */
	private String strStuId;
	

    public SubCheckParam() {
		
	}
    
	public SubCheckParam(String strStuId) {
		super();
		this.strStuId = strStuId;
	}

	public String getStrStuId() {
		return strStuId;
	}

	public void setStrStuId(String strStuId) {
		this.strStuId = strStuId;
	}
}
