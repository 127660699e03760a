/*
 * Holds a list of FanganPath entries as a JsonAble object; getLists and setLists read and replace
 * that one list field.
 */
package com.fentafen.bussys.bus.line;

import com.fentafen.bussys.bus.entity.FanganPath;
import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class TransferEntity  implements JsonAble{
	private List<FanganPath> array = new ArrayList<FanganPath>();

	public List<FanganPath> getLists() {
		return array;
	}

	public void setLists(List<FanganPath> array) {
		this.array = array;
	}
}
