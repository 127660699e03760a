/*
 * Carries one exam record as six strings: bus number, exam type, registration date, exam date,
 * address and start time. Each is reached through camel-case accessors over lower-case fields, and
 * ExamActivity shows all six in a list row.
 */
package com.fentafen.bussys.jx.exam;

import com.fentafen.mvc.JsonAble;

public class ExamEntity implements JsonAble {

	/**
	 * Shown in the row slot named stuName.
	 */
	private String busno;
	private String examtype;
	private String examregdate;
	private String examdate;
	private String examadr;
	private String begtime; 

	public void setBusNo(String busno){
		this.busno = busno;
	}

	public String getBusNo(){
		return busno;
	}

	public void setExamType(String examtype){
		this.examtype = examtype;
	}

	public String getExamType(){
		return examtype;
	}

	public void setExamRegDate(String examregdate){
		this.examregdate = examregdate;
	}

	public String getExamRegDate(){
		return examregdate;
	}

	public void setExamDate(String examdate){
		this.examdate = examdate;
	}

	public String getExamDate(){
		return examdate;
	}

	public void setExamAdr(String examadr){
		this.examadr = examadr;
	}

	public String getExamAdr(){
		return examadr;
	}

	public void setBegTime(String begtime){
		this.begtime = begtime;
	}

	public String getBegTime(){
		return begtime;
	}
}
