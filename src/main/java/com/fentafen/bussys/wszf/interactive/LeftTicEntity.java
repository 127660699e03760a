/*
 * Reply of leftTic: one TicEntity per run, in a list that starts empty rather than null.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

/**
 * 余票查询结果：每个班次一项
 */
public class LeftTicEntity implements JsonAble {
	private List<TicEntity> array = new ArrayList<TicEntity>();

	public List<TicEntity> getArray() {
		return array;
	}
}
