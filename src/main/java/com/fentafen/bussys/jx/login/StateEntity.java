package com.fentafen.bussys.jx.login;

import com.fentafen.mvc.JsonAble;

/**
 * The student's training stage from the login reply; a stage starting with "场" may book lessons.
 */
public class StateEntity implements JsonAble {
	private String state;

	public String getState() {
		return state;
	}
}
