/*
 * Holds PreDateEntity results in array, initialized empty so getArray is non-null until setArray
 * passes in something else.
 */
package com.fentafen.bussys.jx.pre.ask;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class PreDateListEntity implements JsonAble {
	private List<PreDateEntity> array =new ArrayList<PreDateEntity>();

	public List<PreDateEntity> getArray() {
		return array;
	}

	public void setArray(List<PreDateEntity> array) {
		this.array = array;
	}

}
