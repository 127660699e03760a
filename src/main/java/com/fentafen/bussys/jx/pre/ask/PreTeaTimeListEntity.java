/*
 * Holds PreTeaTimeEntity results in array, which starts as an empty list; setArray swaps the
 * reference without copying.
 */
package com.fentafen.bussys.jx.pre.ask;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class PreTeaTimeListEntity implements JsonAble{
	private List<PreTeaTimeEntity> array =new ArrayList<PreTeaTimeEntity>();

	public List<PreTeaTimeEntity> getArray() {
		return array;
	}

	public void setArray(List<PreTeaTimeEntity> array) {
		this.array = array;
	}
}
