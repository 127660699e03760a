/*
 * One destination station from the reply, its name held in destname.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.mvc.JsonAble;

/**
 * 一个目的地（到达站）
 */
public class DestEntity implements JsonAble {
	private String destname;

	public String getDestname() {
		return destname;
	}
}
