package com.fentafen.bussys.jx.teacherpj;

import com.fentafen.mvc.JsonAble;

/**
 * Reply of jx/TeacherPJ (a coach rated); success "Y" = done.
 */
public class TeacherPJEntity implements JsonAble {
	private String success;

	public String getSuccess() {
		return success;
	}
}
