/*
 * Carries the values of the updateTeam request: the student id, the team the student leaves, the
 * team chosen, the reason text and the coach name. SubChooseTeamActivity fills it through the
 * five-argument constructor, while the empty constructor and setters allow filling it field by
 * field.
 */
package com.fentafen.bussys.jx.team.sub;

import com.fentafen.net.http.ParamAble;

/**
 * 切换小组
 * 
 *
 */
public class ChooseTeamParam implements ParamAble {

	/**
	 * 学生id
	 */
	private String strStuId;
	/**
	 * 旧小组名
	 */
	private String strTeamNameOld; 
	
	/**
	 * 新小组名
	 */
	private String strTeamNameNew ;
	
	/**
	 * 原因
	 */
	private String strReason ;
	
	/**
	 * 教练名字
	 */
	private String strTeaName;
	

    public ChooseTeamParam() {
		
	}
	

	/**
	 * Arguments go in field order; the coach name may be null when the chosen reason needs no
	 * coach.
	 */
	public ChooseTeamParam(String strStuId, String strTeamNameOld,
			String strTeamNameNew, String strReason, String strTeaName) {
		super();
		this.strStuId = strStuId;
		this.strTeamNameOld = strTeamNameOld;
		this.strTeamNameNew = strTeamNameNew;
		this.strReason = strReason;
		this.strTeaName = strTeaName;
	}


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
