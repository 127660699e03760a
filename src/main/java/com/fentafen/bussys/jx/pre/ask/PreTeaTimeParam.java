/*
 * Holds the team name and date for the getTime request, set one at a time after the no-argument
 * constructor or together here.
 */
package com.fentafen.bussys.jx.pre.ask;

import com.fentafen.net.http.ParamAble;

public class PreTeaTimeParam implements ParamAble {
	private String strTeamName;
	private String strDate;
	
	public PreTeaTimeParam(){
		
	}
	/**
	 * The team name goes through its setter and the date straight to the field; the result is the
	 * same.
	 */
	public PreTeaTimeParam(String teamName,String date){
		this.setStrTeamName (teamName);
		this.strDate=date;
	}

	public String getStrDate() {
		return strDate;
	}

	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}

	public String getStrTeamName() {
		return strTeamName;
	}

	public void setStrTeamName(String strTeamName) {
		this.strTeamName = strTeamName;
	}

}
