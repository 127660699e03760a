package com.fentafen.bussys.jx.team;

import com.fentafen.mvc.JsonAble;

/**
 * Reply of jx/checkTeamNum: "Y" when the team still has room.
 */
public class TeamNumsEntity implements JsonAble {
	private String num;

	public String getNum() {
		return num;
	}
}
