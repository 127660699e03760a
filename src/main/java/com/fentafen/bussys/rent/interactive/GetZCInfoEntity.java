/*
 * Reply of getZCInfo: a category name and its contents text, which RentItemDetailActivity writes
 * into its two text views.
 */
package com.fentafen.bussys.rent.interactive;

import com.fentafen.mvc.JsonAble;

public class GetZCInfoEntity implements JsonAble {

	private String classname;
	private String contents;

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public String getClassname() {
		return classname;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getContents() {
		return contents;
	}

}
