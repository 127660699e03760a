/*
 * Wraps the GetTimesEntity results in array, which starts empty rather than null; setArray
 * replaces the reference without copying.
 */
package com.fentafen.bussys.jx.pre.action;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class GetTimesListEntity implements JsonAble {
	private List<GetTimesEntity> array=new ArrayList<GetTimesEntity>();

	public List<GetTimesEntity> getArray() {
		return array;
	}

	public void setArray(List<GetTimesEntity> array) {
		this.array = array;
	}
	
}
