/*
 * Request binding for the list of rating items, pairing GetPjxmParam with GetPjxmListEntity under
 * path "getPJXM" and module "jx/".
 */
package com.fentafen.bussys.jx.teacherpj;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class GetPJXMAsk extends HttpService<GetPjxmParam, GetPjxmListEntity>{

	public GetPJXMAsk(Mvc.OnAskResponse response) {
		super(response);
	}
	
	@Override
	public void bindPath() {
		path = "getPJXM";

	}

	@Override
	public GetPjxmListEntity newEntity() {
		return new GetPjxmListEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "jx/";
	}
}
