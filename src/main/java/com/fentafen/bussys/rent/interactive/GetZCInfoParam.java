/*
 * Input for GetZCInfoAsk; RentItemDetailActivity fills classname from the classname intent extra.
 */
package com.fentafen.bussys.rent.interactive;

import com.fentafen.net.http.ParamAble;

public class GetZCInfoParam implements ParamAble {//包车租车具体细则

	private String classname;

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public String getClassname() {
		return classname;
	}

}
