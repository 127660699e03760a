package com.fentafen.bussys.jx.team;

import com.fentafen.mvc.JsonAble;

/**
 * Reply of jx/insertTeam (the student joined the team); success "Y" = done.
 */
public class TeamInsertEntity implements JsonAble {
	private String success;

	public String getSuccess() {
		return success;
	}
}
