/*
 * Holds GetPrecontractEntity items in array; getArray hands out this live list, which
 * GetPrecontractListAsk.getEntity sorts in place.
 */
package com.fentafen.bussys.jx.precontract;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class GetPrecontractListEntity implements JsonAble {
	private List<GetPrecontractEntity> array = new ArrayList<GetPrecontractEntity>();

	public List<GetPrecontractEntity> getArray() {
		return array;
	}

	public void setArray(List<GetPrecontractEntity> array) {
		this.array = array;
	}

}
