package com.fentafen.bussys.jx.school;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校列表实体
 * 
 */
public class SchoolCatListEntity implements JsonAble {
	/**
	 * Starts as an empty list, but setArray stores whatever it is given, including null.
	 */
	private List<SchoolCatEntity>  array = new ArrayList<SchoolCatEntity>();
	/**
	 * @return the array
	 */
	public List<SchoolCatEntity> getArray() {
		return array;
	}

	/**
	 * @param array the array to set
	 */
	public void setArray(List<SchoolCatEntity> array) {
		this.array = array;
	}
}
