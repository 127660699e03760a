package com.fentafen.bussys.jx.team.sub;

import com.fentafen.mvc.JsonAble;

/**
 * Reply of jx/updateTeam (the student moved to another team); success "Y" = done.
 */
public class ChooseTeamEntity implements JsonAble {
	private String success;

	public String getSuccess() {
		return success;
	}
}
