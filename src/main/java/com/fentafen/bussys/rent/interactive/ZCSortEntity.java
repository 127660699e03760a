/*
 * One rental category: classname is shown as the row title and passed on to the detail page, and
 * description fills the row's second text.
 */
package com.fentafen.bussys.rent.interactive;

import com.fentafen.mvc.JsonAble;

public class ZCSortEntity implements JsonAble {
	private String classname;
	private String description;

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public String getClassname() {
		return classname;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

}
