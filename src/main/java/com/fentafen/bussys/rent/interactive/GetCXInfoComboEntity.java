package com.fentafen.bussys.rent.interactive;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;

/**
 * Reply of getCXInfo: the vehicle's specs in info, and its pictures in array (classid, pic, title
 * each). The list starts empty so it can be iterated before a reply.
 */
public class GetCXInfoComboEntity implements JsonAble {

	private GetCXInfoEntity info;
	private ArrayList<CXInfoListEntity> array = new ArrayList<CXInfoListEntity>();

	public GetCXInfoEntity getInfo() {
		return info;
	}

	public ArrayList<CXInfoListEntity> getArray() {
		return array;
	}

}
