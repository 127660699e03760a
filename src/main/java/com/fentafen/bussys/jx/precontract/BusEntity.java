/*
 * A plain holder for one entry of BusListEntity: eight string fields, each written and read
 * through its own setter and getter.
 */
package com.fentafen.bussys.jx.precontract;

import com.fentafen.mvc.JsonAble;

public class BusEntity implements JsonAble {
	/**
	 * Field names are all lowercase, while the accessors use mixed case (teachname goes through
	 * setTeachName and getTeachName), so field names and accessor names differ.
	 */
	private String busdate;
	private String busline;
	private String busno;// 汽车编号
	private String bustation;
	private String bustime;
	private String coursetime;
	private String coursetype;
	private String teachname;

	public void setTeachName(String teachname) {
		this.teachname = teachname;
	}

	public String getTeachName() {
		return this.teachname;
	}

	public void setBusNo(String busno) {
		this.busno = busno;
	}

	public String getBusNo() {
		return this.busno;
	}

	public void setBusDate(String busdate) {
		this.busdate = busdate;
	}

	public String getBusDate() {
		return this.busdate;
	}

	public void setCourseTime(String coursetime) {
		this.coursetime = coursetime;
	}

	public String getCourseTime() {
		return this.coursetime;
	}

	public void setCourseType(String coursetype) {
		this.coursetype = coursetype;
	}

	public String getCourseType() {
		return this.coursetype;
	}

	public void setBusLine(String busline) {
		this.busline = busline;
	}

	public String getBusLine() {
		return this.busline;
	}

	public void setBustation(String bustation) {
		this.bustation = bustation;
	}

	public String getBustation() {
		return this.bustation;
	}

	/**
	 * Writes bustime, which is read back through getBusTime rather than a matching getOnBusTime,
	 * so this setter and its getter do not share a property name.
	 */
	public void setOnBusTime(String bustime) {
		this.bustime = bustime;
	}

	public String getBusTime() {
		return this.bustime;
	}
}
