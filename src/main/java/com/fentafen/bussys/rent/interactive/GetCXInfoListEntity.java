/*
 * Holds the list result of getCXInfoList as CXInfoListEntity objects.
 */
package com.fentafen.bussys.rent.interactive;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;

public class GetCXInfoListEntity implements JsonAble {
	/**
	 * Starts as an empty list, so getArray is non-null unless setArray is given null.
	 */
	private ArrayList<CXInfoListEntity> array = new ArrayList<CXInfoListEntity>();

	public void setArray(ArrayList<CXInfoListEntity> array) {
		this.array = array;
	}

	public ArrayList<CXInfoListEntity> getArray() {
		return array;
	}

}
