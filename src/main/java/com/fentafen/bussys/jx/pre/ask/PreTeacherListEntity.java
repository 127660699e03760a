/*
 * Holds PreTeacherEntity results in array, which starts empty, so getArray is non-null until
 * setArray replaces it.
 */
package com.fentafen.bussys.jx.pre.ask;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class PreTeacherListEntity implements JsonAble{
	private List<PreTeacherEntity> array=new ArrayList<PreTeacherEntity>();

	public List<PreTeacherEntity> getArray() {
		return array;
	}

	public void setArray(List<PreTeacherEntity> array) {
		this.array = array;
	}
}
