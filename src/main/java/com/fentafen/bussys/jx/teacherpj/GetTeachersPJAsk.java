/*
 * Request binding for the coaches a student can rate, pairing GetTeachersPJParam with
 * GetTeachersPJEntity under path "getTeachersPJ" and module "jx/".
 */
package com.fentafen.bussys.jx.teacherpj;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class GetTeachersPJAsk extends HttpService<GetTeachersPJParam, GetTeachersPJEntity>{

	public GetTeachersPJAsk(Mvc.OnAskResponse response) {
		super(response);
	}
	
	@Override
	public void bindPath() {
		path = "getTeachersPJ";

	}

	@Override
	public GetTeachersPJEntity newEntity() {
		return new GetTeachersPJEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "jx/";
	}
}
