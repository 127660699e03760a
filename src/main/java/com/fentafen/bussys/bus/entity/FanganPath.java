/*
 * Holds one element of a search reply as plain strings, filled by gson matching JSON keys to the
 * field names, so renaming a field breaks that mapping. Getters and setters only read and write
 * their field; nothing is parsed or checked, and a key absent from a reply leaves its field null.
 */
package com.fentafen.bussys.bus.entity;

import com.fentafen.mvc.JsonAble;

/**
 * One line or plan of a search reply (list element, filled by gson): a line through a stop, a direct
 * line between two stops, or a transfer plan.
 */
public class FanganPath implements JsonAble {
	/**
	 * The first ten fields describe a single line and the last eight a transfer plan; a reply
	 * fills only the fields whose keys it carries.
	 */
	private String runPathId;//线路id
	private String runPathName;//线路名称
	private String startName;//起点站
	private String endName;//终点站
	private String curName;//当前站点
	private String startId;//上车站点id
	private String endId;//下车站点id
	/**
	 * startFlag is a code kept as text; nothing here maps it to a direction name.
	 */
	private String startFlag;//上车站点方向
	/**
	 * Both sequence numbers are text, so subtracting them, for example to count the stops between
	 * the nearest bus and the boarding stop, needs Integer.parseInt first. Compared as text, "10"
	 * would sort before "9".
	 */
	private String startSn;//上车站点序号
	private String nearSn;//最近车辆所在站点序号
	private String startstation;//换乘方案起点
	private String transferstation;//换乘站，直达时为空
	private String endstation;//换乘方案终点
	private String startline;//第一段线路
	private String transferline;//第二段线路
	/**
	 * The stop counts and the walking distance are text as well, so parse them before adding
	 * rangeA and rangeB: "3" + "4" concatenates to "34" rather than giving 7.
	 */
	private String rangeA;//第一段站数
	private String rangeB;//第二段站数
	private String distanceB;//换乘步行距离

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

	public String getStartName() {
		return startName;
	}

	public void setStartName(String startName) {
		this.startName = startName;
	}

	public String getEndName() {
		return endName;
	}

	public void setEndName(String endName) {
		this.endName = endName;
	}

	public String getCurName() {
		return curName;
	}

	public void setCurName(String curName) {
		this.curName = curName;
	}

	public String getStartId() {
		return startId;
	}

	public void setStartId(String startId) {
		this.startId = startId;
	}

	public String getEndId() {
		return endId;
	}

	public void setEndId(String endId) {
		this.endId = endId;
	}

	public String getStartFlag() {
		return startFlag;
	}

	public void setStartFlag(String startFlag) {
		this.startFlag = startFlag;
	}

	public String getStartSn() {
		return startSn;
	}

	public void setStartSn(String startSn) {
		this.startSn = startSn;
	}

	public String getNearSn() {
		return nearSn;
	}

	public void setNearSn(String nearSn) {
		this.nearSn = nearSn;
	}

	public String getStartstation() {
		return startstation;
	}

	public void setStartstation(String startstation) {
		this.startstation = startstation;
	}

	public String getTransferstation() {
		return transferstation;
	}

	public void setTransferstation(String transferstation) {
		this.transferstation = transferstation;
	}

	public String getEndstation() {
		return endstation;
	}

	public void setEndstation(String endstation) {
		this.endstation = endstation;
	}

	public String getStartline() {
		return startline;
	}

	public void setStartline(String startline) {
		this.startline = startline;
	}

	public String getTransferline() {
		return transferline;
	}

	public void setTransferline(String transferline) {
		this.transferline = transferline;
	}

	public String getRangeA() {
		return rangeA;
	}

	public void setRangeA(String rangeA) {
		this.rangeA = rangeA;
	}

	public String getRangeB() {
		return rangeB;
	}

	public void setRangeB(String rangeB) {
		this.rangeB = rangeB;
	}

	public String getDistanceB() {
		return distanceB;
	}

	public void setDistanceB(String distanceB) {
		this.distanceB = distanceB;
	}
}
