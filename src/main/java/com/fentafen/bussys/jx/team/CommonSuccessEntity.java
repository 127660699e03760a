package com.fentafen.bussys.jx.team;

import com.fentafen.mvc.JsonAble;

/**
 * Reply of jx/updateTeam, as read by UpdateTeamAsk; success "Y" = done.
 */
public class CommonSuccessEntity implements JsonAble {
	private String success;
}
