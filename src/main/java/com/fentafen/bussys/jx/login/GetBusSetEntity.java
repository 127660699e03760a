/*
 * Reply entity of the getBus request: a list of GetBusEntity that starts empty rather than null.
 */
package com.fentafen.bussys.jx.login;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class GetBusSetEntity implements JsonAble {
	
	private List<GetBusEntity> array = new ArrayList<GetBusEntity>();
	
	public List<GetBusEntity> getArray() {
		return array;
	}

	public void setArray(List<GetBusEntity> array) {
		this.array = array;
	}
	
}
