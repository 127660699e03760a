/*
 * Holds the GeoSearchEntity results built by GeoSearchAsk; the field starts as an empty list until
 * setArray replaces it.
 */
package com.fentafen.bussys.bus.map;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class GeoSearchEntityList implements JsonAble {

	private List<GeoSearchEntity> array = new ArrayList<GeoSearchEntity>();

	public List<GeoSearchEntity> getArray() {
		return array;
	}

	public void setArray(List<GeoSearchEntity> array) {
		this.array = array;
	}

}
