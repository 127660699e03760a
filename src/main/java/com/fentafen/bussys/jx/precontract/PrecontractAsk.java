/*
 * Describes the "precontract" HTTP request under the "jx/" domain module, sending a
 * PrecontractParam and filling a fresh PrecontractEntity built by newEntity.
 */
package com.fentafen.bussys.jx.precontract;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class PrecontractAsk extends HttpService<PrecontractParam, PrecontractEntity> {

	public PrecontractAsk(Mvc.OnAskResponse response) {
		super(response);
	}
	
	@Override
	public void bindPath() {
		path = "precontract";
	}

	@Override
	public PrecontractEntity newEntity() {
		return new PrecontractEntity();
	}

	/** 绑定域名模块 */
	@Override
	public void bindBaseDomianModule() {
		this.baseDomianModule = "jx/";
	}
}
