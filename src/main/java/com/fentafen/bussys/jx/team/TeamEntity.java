package com.fentafen.bussys.jx.team;

import com.fentafen.mvc.JsonAble;

/**
 * A team name of jx/getTeaTeamNames.
 */
public class TeamEntity implements JsonAble {
	private String teamName;

	public String getTeamName() {
		return teamName;
	}
}
