package com.fentafen.bussys.jx.precontract;

import com.fentafen.mvc.JsonAble;

/**
 * Reply of jx/checkPrecontract: "Y" may go on, "N" not, any other text is the reason shown; success "Y" = done.
 */
public class CheckPrecontractEntity implements JsonAble {
	private String success;

	public String getSuccess() {
		return success;
	}
}
