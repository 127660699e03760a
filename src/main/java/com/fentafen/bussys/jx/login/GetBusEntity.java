package com.fentafen.bussys.jx.login;

import com.fentafen.mvc.JsonAble;

/**
 * A school bus of jx/getBus: id (sent as strBusId), line name and station name.
 */
public class GetBusEntity implements JsonAble {
	private String id;
	private String name;
	private String sname;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSname() {
		return sname;
	}
}
