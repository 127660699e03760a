/*
 * Describes the normal-appointment request: it sends a ComPreContractParam to the "precontract"
 * path under the "jx/" module and builds a fresh ComPreContractEntity to hold each reply.
 */
package com.fentafen.bussys.jx.pre;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

/**
 * @describe 普通预约
 */
public class ComPreContractAsk extends HttpService<ComPreContractParam, ComPreContractEntity> {

	/**
	 * The constructor is protected, so only the same package or subclasses can create it.
	 */
	protected ComPreContractAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path="precontract";
	}

	@Override
	public ComPreContractEntity newEntity() {
		return new ComPreContractEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule="jx/";
	}
	


}
