package com.fentafen.bussys.jx.team;

import com.fentafen.mvc.JsonAble;

/**
 * A coach of a team, of jx/getTeamMember; teamnum is the coach's number.
 */
public class TeamMemEntity implements JsonAble {
	private String name;
	private String teamnum;

	public String getName() {
		return name;
	}

	public String getTeamnum() {
		return teamnum;
	}
}
