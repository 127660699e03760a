package com.fentafen.bussys.jx.pre.action;

import com.fentafen.net.http.ParamAble;

/**
 * Request of jx/getTeachers: the coaches of a team free at a date and start time.
 */
public class GetTeachersParam implements ParamAble {
	private String strDate;
	private String strTime;
	private String strTeamName;

	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}

	public void setStrTime(String strTime) {
		this.strTime = strTime;
	}

	public void setStrTeamname(String strTeamName) {
		this.strTeamName = strTeamName;
	}
}
