package com.fentafen.bussys.jx.precontract;

import com.fentafen.mvc.JsonAble;

/**
 * A booking of jx/getPrecontractList: preTime is a range "HH:mm-HH:mm", preState "1" = booked
 * (may be cancelled); busLine is empty when no bus was booked.
 */
public class GetPrecontractEntity implements JsonAble {
	private String id;
	private String teaName;
	private String preDate;
	private String preTime;
	private String preType;
	private String preState;
	private String busLine;
	private String busstation;
	private String beginTime;

	public String getId() {
		return id;
	}

	public String getTeaName() {
		return teaName;
	}

	public String getPreDate() {
		return preDate;
	}

	public String getPreTime() {
		return preTime;
	}

	public String getPreType() {
		return preType;
	}

	public String getPreState() {
		return preState;
	}

	public String getBusLine() {
		return busLine;
	}

	public String getBusstation() {
		return busstation;
	}

	public String getBeginTime() {
		return beginTime;
	}
}
