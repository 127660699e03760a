/*
 * Holds one school's id, name and wsUrl string behind plain getters and setters.
 * SchoolCatListEntity keeps a list of these records as the result of SchoolCatAsk.
 */
package com.fentafen.bussys.jx.school;

import com.fentafen.mvc.JsonAble;

/**
 * 学校实体
 * 
 */
public class SchoolCatEntity implements JsonAble {
	private String scId;//id
	private String wsUrl;
	private String schoolName;
	
	public String getScId() {
		return scId;
	}
	public void setScId(String scId) {
		this.scId = scId;
	}
	public String getWsUrl() {
		return wsUrl;
	}
	public void setWsUrl(String wsUrl) {
		this.wsUrl = wsUrl;
	}
	public String getSchoolName() {
		return schoolName;
	}
	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
	
	
}
