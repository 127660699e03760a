/*
 * Holds the GetBusListEntity rows of a getBusList reply. The list starts empty, so getArray
 * returns non-null unless setArray is given null.
 */
package com.fentafen.bussys.jx.login;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class GetBusList2Entity implements JsonAble{
	
	private List<GetBusListEntity> array = new ArrayList<GetBusListEntity>();
	
	public List<GetBusListEntity> getArray() {
		return array;
	}

	public void setArray(List<GetBusListEntity> array) {
		this.array = array;
	}
	
}
