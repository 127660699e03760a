/*
 * Holds BusEntity items in array, which starts as an empty list rather than null.
 */
package com.fentafen.bussys.jx.precontract;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class BusListEntity implements JsonAble {
	private List<BusEntity> array = new ArrayList<BusEntity>();

	public List<BusEntity> getArray() {
		return array;
	}

	public void setArray(List<BusEntity> array) {
		this.array = array;
	}

}
