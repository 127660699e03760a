/*
 * Response for the rating-item request: a list of PjxmEntity that TeacherPJActivity turns into
 * picker choices.
 */
package com.fentafen.bussys.jx.teacherpj;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class GetPjxmListEntity implements JsonAble {

	/**
	 * Starts as an empty list, so getArray is non-null unless setArray is given null.
	 */
	private List<PjxmEntity> array = new ArrayList<PjxmEntity>();

	public List<PjxmEntity> getArray() {
		return array;
	}

	public void setArray(List<PjxmEntity> array) {
		this.array = array;
	}

}
