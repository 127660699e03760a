/*
 * Holds the PoiEntity list of a station poll in the field simno, which getLines returns and
 * setLines replaces; it starts as an empty list.
 */
package com.fentafen.bussys.bus.gps;

import com.fentafen.bussys.bus.entity.PoiEntity;
import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮询站点车辆GPS坐标响应数据实体
 */
public class GpsForStationEntity implements JsonAble {

	private List<PoiEntity> simno = new ArrayList<PoiEntity>();

	public List<PoiEntity> getLines() {
		return simno;
	}

	public void setLines(List<PoiEntity> lines) {
		this.simno = lines;
	}
}
