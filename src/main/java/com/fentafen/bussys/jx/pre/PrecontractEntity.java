package com.fentafen.bussys.jx.pre;

import com.fentafen.mvc.JsonAble;

/**
 * A booking in PreMainEntity's list; the same fields as precontract.GetPrecontractEntity.
 */
public class PrecontractEntity implements JsonAble {
	private String id;
	private String teaName;
	private String preDate;
	private String preTime;
	private String preType;
	private String preState;
	private String busLine;
	private String busstation;
	private String beginTime;
}
