/*
 * Data holder for one station on a bus line, marked JsonAble. Each of its four fields, including
 * the sequence number sn and the direction flag, is kept as a String, so numeric use needs parsing
 * by the caller.
 */
package com.fentafen.bussys.bus.entity;

import com.fentafen.mvc.JsonAble;

/**
 * 公交线路站点
 *
 */
public class BusLineStationEntity implements JsonAble {
	private String busStationId;//公交站点id
	private String sn;//序号
	private String busStationName;//公交站点名称
	private String flag;//公交方向
	
	public String getBusStationId() {
		return busStationId;
	}
	public void setBusStationId(String busStationId) {
		this.busStationId = busStationId;
	}
	public String getSn() {
		return sn;
	}
	public void setSn(String sn) {
		this.sn = sn;
	}
	public String getBusStationName() {
		return busStationName;
	}
	public void setBusStationName(String busStationName) {
		this.busStationName = busStationName;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	
	
	
	
}
