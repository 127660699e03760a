package com.fentafen.bussys.jx.pre.action;

import com.fentafen.mvc.JsonAble;

/**
 * A coach free at the chosen time, of jx/getTeachers; id is the slot to book.
 */
public class GetTeachersEntity implements JsonAble {
	private String id;
	private String name;
	private String no;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getNo() {
		return no;
	}
}
