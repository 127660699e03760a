package com.fentafen.bussys.jx.pre;

import com.fentafen.mvc.JsonAble;

/**
 * Reply of jx/precontract, as read by ComPreContractAsk; success "Y" = done.
 */
public class ComPreContractEntity implements JsonAble {
	private String success;
}
