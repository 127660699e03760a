/*
 * Holds the teacher results in array, which starts as an empty ArrayList, so getArray is non-null
 * until setArray passes in something else.
 */
package com.fentafen.bussys.jx.pre.action;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class GetTeachersListEntity implements JsonAble {
	private List<GetTeachersEntity> array=new ArrayList<GetTeachersEntity>();

	public List<GetTeachersEntity> getArray() {
		return array;
	}

	public void setArray(List<GetTeachersEntity> array) {
		this.array = array;
	}
	
}
