/*
 * Response holding the coaches to be rated. TeacherPJActivity keeps and edits this same list
 * instance.
 */
package com.fentafen.bussys.jx.teacherpj;

import com.fentafen.bussys.jx.pre.ask.PreTeacherEntity;
import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class GetTeachersPJEntity implements JsonAble {
	/**
	 * Starts as an empty list; TeacherPJActivity removes entries from it after each successful
	 * rating.
	 */
	private List<PreTeacherEntity> array = new ArrayList<PreTeacherEntity>();

	public List<PreTeacherEntity> getArray() {
		return array;
	}

	public void setArray(List<PreTeacherEntity> array) {
		this.array = array;
	}

}
