/*
 * Holds the list of PoiEntity points from the gpsForRPF reply; the list starts empty rather than
 * null, and setLists replaces it outright.
 */
package com.fentafen.bussys.bus.gps;

import com.fentafen.bussys.bus.entity.PoiEntity;
import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时获取地图车辆坐标响应数据实体
 * 
 */
public class GpsForRPFEntity implements JsonAble {

	private List<PoiEntity> lists = new ArrayList<PoiEntity>();

	public List<PoiEntity> getLists() {
		return lists;
	}

	public void setLists(List<PoiEntity> lists) {
		this.lists = lists;
	}

}
