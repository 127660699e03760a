/*
 * Holds a line query reply: the line's stations in two lists, shangxing and xiaxing, plus its
 * runPathId, runPathName and roundRunPath strings. The lists start empty, so they can be iterated
 * even when nothing was set, while the strings stay null until set.
 */
package com.fentafen.bussys.bus.line;

import com.fentafen.bussys.bus.entity.BusLineStationEntity;
import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

/**
 * 线路查询返回的实体对象
 * 
 */
public class LineEntity implements JsonAble {

	/**
	 * The setters replace these lists outright, so passing null makes the matching getter return
	 * null.
	 */
	private List<BusLineStationEntity> shangxing = new ArrayList<BusLineStationEntity>();
	private List<BusLineStationEntity> xiaxing = new ArrayList<BusLineStationEntity>();

	private String runPathId;
	private String runPathName;
	private String roundRunPath;

	public List<BusLineStationEntity> getShangxing() {
		return shangxing;
	}

	public void setShangxing(List<BusLineStationEntity> shangxing) {
		this.shangxing = shangxing;
	}

	public List<BusLineStationEntity> getXiaxing() {
		return xiaxing;
	}

	public void setXiaxing(List<BusLineStationEntity> xiaxing) {
		this.xiaxing = xiaxing;
	}

	public String getRunPathId() {
		return runPathId;
	}

	public void setRunPathId(String runPathId) {
		this.runPathId = runPathId;
	}

	public String getRunPathName() {
		return runPathName;
	}

	public void setRunPathName(String runPathName) {
		this.runPathName = runPathName;
	}

	public String getRoundRunPath() {
		return roundRunPath;
	}

	public void setRoundRunPath(String roundRunPath) {
		this.roundRunPath = roundRunPath;
	}

}
