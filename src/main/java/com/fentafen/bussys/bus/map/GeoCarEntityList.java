/*
 * Wraps the GeoCarEntity list that GeoCarAsk produces; the list starts empty until setArray
 * replaces it.
 */
package com.fentafen.bussys.bus.map;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class GeoCarEntityList implements JsonAble {

	private List<GeoCarEntity> array = new ArrayList<GeoCarEntity>();

	public List<GeoCarEntity> getArray() {
		return array;
	}

	public void setArray(List<GeoCarEntity> array) {
		this.array = array;
	}

}
