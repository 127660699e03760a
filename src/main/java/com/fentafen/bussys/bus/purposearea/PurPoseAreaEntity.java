/*
 * Holds the list of DestEntity records that a destination-names response carries.
 */
package com.fentafen.bussys.bus.purposearea;

import com.fentafen.bussys.wszf.interactive.DestEntity;
import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class PurPoseAreaEntity implements JsonAble {

	/**
	 * Starts as an empty list, so getLists returns non-null unless setLists(null) is called.
	 */
	private List<DestEntity> array = new  ArrayList<DestEntity>();

	public List<DestEntity> getLists() {
		return array;
	}

	public void setLists(List<DestEntity> array) {
		this.array = array;
	}

}
