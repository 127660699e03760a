/*
 * Data holder for a bus's live position relative to a station, marked JsonAble. It carries the
 * station, the vehicle plate and SIM number, latitude and longitude, GPS time, direction, a voice
 * number and outstate. Every field is a String with a plain getter and setter, so none of them is
 * checked or converted here.
 */
package com.fentafen.bussys.bus.entity;

import com.fentafen.mvc.JsonAble;

/**
 * 公交poi信息
 *
 */
public class PoiEntity implements JsonAble{
	private String busStationName;//公交站点名称
	private String busStationId;//公交站点id
	/**
	 * Because outstate is a String, "0" for arrived and positive minute counts must be parsed
	 * before any numeric comparison.
	 */
	private String outstate;//    到站时间 0 已到站 大于0，显示：距离到站时间,单位：分钟
	private String numberPlate;//车辆编号
	private String simno;//sim卡号
	/**
	 * Coordinates are text too and need converting to numbers before any map or distance use.
	 */
	private String lat;//纬度
	private String lon;//经度
	/**
	 * The format of the GPS time is not defined here; it is stored exactly as set.
	 */
	private String gpsTime;//  gps时间
	private String shangxiaxing;//上下行
	private String voiceSn; //voice编号
	public String getSimno() {
		return simno;
	}
	public void setSimno(String simno) {
		this.simno = simno;
	}
	public String getShangxiaxing() {
		return shangxiaxing;
	}
	public void setShangxiaxing(String shangxiaxing) {
		this.shangxiaxing = shangxiaxing;
	}
	public String getLon() {
		return lon;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public String getNumberPlate() {
		return numberPlate;
	}
	public void setNumberPlate(String numberPlate) {
		this.numberPlate = numberPlate;
	}
	public String getGpsTime() {
		return gpsTime;
	}
	public void setGpsTime(String gpsTime) {
		this.gpsTime = gpsTime;
	}
	public String getOutstate() {
		return outstate;
	}
	public void setOutstate(String outstate) {
		this.outstate = outstate;
	}
	public String getBusStationName() {
		return busStationName;
	}
	public void setBusStationName(String busStationName) {
		this.busStationName = busStationName;
	}
	public String getBusStationId() {
		return busStationId;
	}
	public void setBusStationId(String busStationId) {
		this.busStationId = busStationId;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getVoiceSn() {
		return voiceSn;
	}
	public void setVoiceSn(String voiceSn) {
		this.voiceSn = voiceSn;
	}
	
}
