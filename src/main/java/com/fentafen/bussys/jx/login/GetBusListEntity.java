/*
 * One bus record from a getBusList reply, held as eight string fields with plain accessors.
 * BusListActivity puts each field under a row key that differs from its name: teachname under
 * stuName, busno under carType, busline under teamName, bustation under allTime, busdate under
 * inTime, bustime under beginTime, coursetime under costType and coursetype under yjje.
 */
package com.fentafen.bussys.jx.login;

import com.fentafen.mvc.JsonAble;

public class GetBusListEntity implements JsonAble{
	private String teachname;
	private String busno;
	private String busdate;
	private String coursetime;
	private String coursetype;
	private String busline;
	private String bustation;
	private String bustime;

	public void setTeachname(String teachname) {
		this.teachname = teachname;
	}

	public String getTeachname() {
		return teachname;
	}

	public void setBusno(String busno) {
		this.busno = busno;
	}

	public String getBusno() {
		return busno;
	}

	public void setBusdate(String busdate) {
		this.busdate = busdate;
	}

	public String getBusdate() {
		return busdate;
	}

	public void setCoursetime(String coursetime) {
		this.coursetime = coursetime;
	}

	public String getCoursetime() {
		return coursetime;
	}

	public void setCoursetype(String coursetype) {
		this.coursetype = coursetype;
	}

	public String getCoursetype() {
		return coursetype;
	}

	public void setBusline(String busline) {
		this.busline = busline;
	}

	public String getBusline() {
		return busline;
	}

	public void setBustation(String bustation) {
		this.bustation = bustation;
	}

	public String getBustation() {
		return bustation;
	}

	public void setBustime(String bustime) {
		this.bustime = bustime;
	}

	public String getBustime() {
		return bustime;
	}
}
