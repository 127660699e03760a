/*
 * Holds the route plans of a stop-to-stop reply. The list starts empty, and setLists replaces it
 * whole.
 */
package com.fentafen.bussys.bus.sts;

import com.fentafen.bussys.bus.entity.FanganPath;
import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class StsEntity implements JsonAble {
	private List<FanganPath> array = new ArrayList<FanganPath>();
	
	public List<FanganPath> getLists() {
		return array;
	}
	public void setLists(List<FanganPath> array) {
		this.array = array;
	}
	
}
