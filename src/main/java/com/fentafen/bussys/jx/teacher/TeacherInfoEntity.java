/*
 * Holds one coach's profile: name, photo path and five rate values, all kept as strings.
 * TeacherInfoActivity reads them after a successful response and appends "%" to each rate.
 */
package com.fentafen.bussys.jx.teacher;

import com.fentafen.mvc.JsonAble;

public class TeacherInfoEntity  implements JsonAble{
	
	/**
	 * Field names are all lowercase, while the accessors use camel case; the photo accessors are
	 * spelled FhotoURL and read or write photourl.
	 */
	private String teachername; 
	private String photourl; 
	private String inpassrate; 
	private String outpassrate; 
	private String intepassrate; 
	private String satisfied; 
	private String preconrate; 
	
	public void setTeacherName(String teacherName) {
		teachername = teacherName;
	}

	public String getTeacherName() {
		return teachername;
	}
	/**
	 * The stored value is a relative path that TeacherInfoActivity joins to LoginAsk.url.
	 */
	public void setFhotoURL(String fhotoURL) {
		photourl = fhotoURL;
	}

	public String getFhotoURL() {
		return photourl;
	}
	public void setInPassRate(String inPassRate) {
		inpassrate = inPassRate;
	}

	public String getInPassRate() {
		return inpassrate;
	}
	public void setOutPassRate(String outPassRate) {
		outpassrate = outPassRate;
	}

	public String getOutPassRate() {
		return outpassrate;
	}
	public void setIntePassRate(String intePassRate) {
		intepassrate = intePassRate;
	}

	public String getIntePassRate() {
		return intepassrate;
	}
	public void setSatisfied(String satisfied) {
		this.satisfied = satisfied;
	}

	public String getSatisfied() {
		return satisfied;
	}
	public void setPreconRate(String preconRate) {
		preconrate = preconRate;
	}

	public String getPreconRate() {
		return preconrate;
	}
}
