/*
 * Keeps the first and last departure times as received strings. Nothing is parsed, and a key
 * missing from the reply leaves its field null.
 */
package com.fentafen.bussys.bus.line;

import com.fentafen.mvc.JsonAble;

/**
 * 首末班车时间: startTime/endTime for the up direction, startTime1/endTime1 for the down direction,
 * busInterval in minutes; runFlag "1" means one departure time only (night line).
 */
public class BusTimeEntity implements JsonAble {
	/**
	 * Test runFlag with "1".equals(getRunFlag()), which gives false instead of throwing when the
	 * key was absent.
	 */
	private String runFlag;
	private String startTime;
	private String endTime;
	private String startTime1;
	private String endTime1;
	/**
	 * busInterval is text: Integer.parseInt turns "15" into 15 minutes and throws on null or
	 * empty.
	 */
	private String busInterval;

	public String getRunFlag() {
		return runFlag;
	}

	public void setRunFlag(String runFlag) {
		this.runFlag = runFlag;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getStartTime1() {
		return startTime1;
	}

	public void setStartTime1(String startTime1) {
		this.startTime1 = startTime1;
	}

	public String getEndTime1() {
		return endTime1;
	}

	public void setEndTime1(String endTime1) {
		this.endTime1 = endTime1;
	}

	public String getBusInterval() {
		return busInterval;
	}

	public void setBusInterval(String busInterval) {
		this.busInterval = busInterval;
	}
}
