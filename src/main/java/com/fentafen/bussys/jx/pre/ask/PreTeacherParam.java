/*
 * Holds the same team name and date pair as PreTeacherListParam, but has only the implicit
 * no-argument constructor, so both fields start null.
 */
package com.fentafen.bussys.jx.pre.ask;

import com.fentafen.net.http.ParamAble;

public class PreTeacherParam implements ParamAble {
	private String strTeamName;
	private String strDate;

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
