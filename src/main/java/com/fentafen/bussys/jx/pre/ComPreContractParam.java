/*
 * Carries the form values for a normal appointment request: id, student number and name, stage,
 * date, time and state. It can be filled field by field with the setters or all at once with the
 * constructor, and it is passed as the ComPreContractParam of ComPreContractAsk.
 */
package com.fentafen.bussys.jx.pre;

import com.fentafen.net.http.ParamAble;

/**
 * @describe 普通预约参数
 */
public class ComPreContractParam implements ParamAble {

	private String strId;
	private String strStuId; // 学员编号
	private String strStuName; // 学员姓名
	private String strStage; // 阶段
	private String strDate; // 预约日期
	private String strTime; // 预约时间
	private String strState;

	public ComPreContractParam() {

	}

	/**
	 * Arguments are stored in the declared order, so callers must pass the id first and the state
	 * last. Swapping the two adjacent String arguments compiles but sends the wrong values.
	 */
	public ComPreContractParam(String strId, String strStuId, String strStuName,
			String strStage, String strDate, String strTime, String strState) {
		this.strId = strId;
		this.strStuId = strStuId;
		this.strStuName = strStuName;
		this.strStage = strStage;
		this.strDate = strDate;
		this.strTime = strTime;
		this.strState = strState;
	}

	public String getStrId() {
		return strId;
	}

	public void setStrId(String strId) {
		this.strId = strId;
	}

	public String getStrStuId() {
		return strStuId;
	}

	public void setStrStuId(String strStuId) {
		this.strStuId = strStuId;
	}

	public String getStrStuName() {
		return strStuName;
	}

	public void setStrStuName(String strStuName) {
		this.strStuName = strStuName;
	}

	public String getStrStage() {
		return strStage;
	}

	public void setStrStage(String strStage) {
		this.strStage = strStage;
	}

	public String getStrDate() {
		return strDate;
	}

	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}

	public String getStrTime() {
		return strTime;
	}

	public void setStrTime(String strTime) {
		this.strTime = strTime;
	}

	public String getStrState() {
		return strState;
	}

	public void setStrState(String strState) {
		this.strState = strState;
	}

}
