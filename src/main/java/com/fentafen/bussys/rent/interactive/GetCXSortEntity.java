/*
 * Wraps the getCXSort reply as a list of CXSortEntity, which starts empty so getArray returns a
 * list before any data is set.
 */
package com.fentafen.bussys.rent.interactive;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;

public class GetCXSortEntity implements JsonAble {

	private ArrayList<CXSortEntity> array = new ArrayList<CXSortEntity>();

	public void setArray(ArrayList<CXSortEntity> array) {
		this.array = array;
	}

	public ArrayList<CXSortEntity> getArray() {
		return array;
	}
	
}
