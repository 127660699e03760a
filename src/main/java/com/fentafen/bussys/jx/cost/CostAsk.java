/*
 * Binds the cost-list request: CostParam goes in and CostListEntity comes out, under the "jx/"
 * module and the path "getCostList".
 */
package com.fentafen.bussys.jx.cost;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class CostAsk extends HttpService<CostParam, CostListEntity> {
	protected CostAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path = "getCostList";
	}

	@Override
	public CostListEntity newEntity() {
		return new CostListEntity();
	}
	
	public void bindBaseDomianModule() {
		baseDomianModule = "jx/";
	}
}
