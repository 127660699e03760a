/*
 * Carries team name and date for the getTeacher request, either through setters after the
 * no-argument constructor, which leaves both null, or together through the two-argument
 * constructor.
 */
package com.fentafen.bussys.jx.pre.ask;

import com.fentafen.net.http.ParamAble;

public class PreTeacherListParam implements ParamAble{
	private String strTeamName;
	private String strDate;

	public PreTeacherListParam(){
		
	}
	public PreTeacherListParam(String strTeamName,String strDate){
		this.strTeamName=strTeamName;
		this.strDate=strDate;
	}

	public String getStrTeamName() {
		return strTeamName;
	}

	public void setStrTeamName(String strTeamName) {
		this.strTeamName = strTeamName;
	}

	public String getStrDate() {
		return strDate;
	}

	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}
}
