package com.fentafen.bussys.jx.precontract;

import com.fentafen.mvc.JsonAble;

/**
 * Reply of jx/precontract (booking or cancelling); success "Y" = done.
 */
public class PrecontractEntity implements JsonAble {
	private String success;

	public String getSuccess() {
		return success;
	}
}
