package com.fentafen.bussys.jx.pre.ask;

import com.fentafen.mvc.JsonAble;

/**
 * A coach (name and number) of jx/getTeacher and jx/getTeachersPJ.
 */
public class PreTeacherEntity implements JsonAble {
	private String name;
	private String no;

	public String getName() {
		return name;
	}

	public String getNo() {
		return no;
	}
}
