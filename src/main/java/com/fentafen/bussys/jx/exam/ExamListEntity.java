/*
 * Holds the exam records of one response. The list starts empty and stays non-null until setArray
 * replaces it.
 */
package com.fentafen.bussys.jx.exam;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class ExamListEntity implements JsonAble {

	private List<ExamEntity> array = new ArrayList<ExamEntity>();

	public List<ExamEntity> getArray() {
		return array;
	}

	public void setArray(List<ExamEntity> array) {
		this.array = array;
	}
	
}
