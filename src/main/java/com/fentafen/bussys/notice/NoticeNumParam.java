/*
 * Parameter for NoticeNumAsk, holding one string, numString, which stays null until it is set.
 */
package com.fentafen.bussys.notice;

import com.fentafen.net.http.ParamAble;

public class NoticeNumParam implements ParamAble {

	private String numString;

	public String getNumString() {
		return numString;
	}

	public void setNumString(String numString) {
		this.numString = numString;
	}
	
	
}
