/*
 * List reply of getZCSort; RentItemActivity walks getArray to build its rows, so the list order
 * sets the row order.
 */
package com.fentafen.bussys.rent.interactive;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;

public class GetZCSortEntity implements JsonAble {

	private ArrayList<ZCSortEntity> array = new ArrayList<ZCSortEntity>();

	public void setArray(ArrayList<ZCSortEntity> array) {
		this.array = array;
	}

	public ArrayList<ZCSortEntity> getArray() {
		return array;
	}

}
