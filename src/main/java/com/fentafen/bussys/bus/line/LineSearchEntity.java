/*
 * Holds a line-search result as a list of FanganPath entries. The list starts empty, so getLines
 * returns a list until setLines replaces it.
 */
package com.fentafen.bussys.bus.line;

import com.fentafen.bussys.bus.entity.FanganPath;
import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class LineSearchEntity implements JsonAble {
	private List<FanganPath>lines=new ArrayList<FanganPath>();

	public List<FanganPath> getLines() {
		return lines;
	}

	public void setLines(List<FanganPath> lines) {
		this.lines = lines;
	}

}
