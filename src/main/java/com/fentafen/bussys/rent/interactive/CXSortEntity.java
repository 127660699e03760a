package com.fentafen.bussys.rent.interactive;

import com.fentafen.mvc.JsonAble;

/**
 * One vehicle category of getCXSort. The gallery shows it through toString(), so that returns the
 * category name; classid is sent to getCXInfoList.
 */
public class CXSortEntity implements JsonAble {

	private String classid;
	private String classname;

	public String getClassid() {
		return classid;
	}

	public String getClassname() {
		return classname;
	}

	@Override
	public String toString() {
		return classname;
	}

}
