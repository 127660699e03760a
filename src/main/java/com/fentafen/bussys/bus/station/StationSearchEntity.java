/*
 * Holds the station search result as a list of FanganPath entries; it starts empty, so getLines
 * returns an empty list until setLines replaces it.
 */
package com.fentafen.bussys.bus.station;

import com.fentafen.bussys.bus.entity.FanganPath;
import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

/**
 * 方案结果
 */
public class StationSearchEntity implements JsonAble {

	private List<FanganPath> lines = new ArrayList<FanganPath>();

	public List<FanganPath> getLines() {
		return lines;
	}

	public void setLines(List<FanganPath> lines) {
		this.lines = lines;
	}
}
