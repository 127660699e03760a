/*
 * Request of leftTic: the travel date as eight digits and the destination name, each posted under
 * its own field name when not null.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.net.http.ParamAble;

/**
 * 余票查询参数
 */
public class LeftTicParam implements ParamAble {
	/** 乘车日期 yyyyMMdd */
	private String drivedate;
	/** 到达站名 */
	private String dstname;

	public String getDrivedate() {
		return drivedate;
	}

	public void setDrivedate(String drivedate) {
		this.drivedate = drivedate;
	}

	public String getDstname() {
		return dstname;
	}

	public void setDstname(String dstname) {
		this.dstname = dstname;
	}
}
