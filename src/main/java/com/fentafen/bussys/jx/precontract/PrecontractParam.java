package com.fentafen.bussys.jx.precontract;

import com.fentafen.net.http.ParamAble;

/**
 * Request of jx/precontract: pre.ComPreContractParam's fields plus the bus ("0" = none). strState is the
 * action, "预约" (book slot strId) or "取消预约" (cancel booking strId). The fields are declared here,
 * not inherited, as the request and Mvc's cache key take the declared fields only.
 */
public class PrecontractParam implements ParamAble {
	private String strId;
	private String strStuId;
	private String strStuName;
	private String strStage;
	private String strDate;
	private String strTime;
	private String strState;
	private String strBusId;

	public void setStrId(String strId) {
		this.strId = strId;
	}

	public void setStrStuId(String strStuId) {
		this.strStuId = strStuId;
	}

	public void setStrStuName(String strStuName) {
		this.strStuName = strStuName;
	}

	public void setStrStage(String strStage) {
		this.strStage = strStage;
	}

	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}

	public void setStrTime(String strTime) {
		this.strTime = strTime;
	}

	public void setStrState(String strState) {
		this.strState = strState;
	}

	public void setStrBusId(String strBusId) {
		this.strBusId = strBusId;
	}
}
