/*
 * Defines the teacher-list request: it pairs GetTeachersParam with GetTeachersListEntity and sets
 * the path "getTeachers" and module "jx/" on fields inherited from HttpService.
 */
package com.fentafen.bussys.jx.pre.action;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class GetTeachersAsk extends HttpService<GetTeachersParam, GetTeachersListEntity> {

	public GetTeachersAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		this.path = "getTeachers";
	}

	@Override
	public GetTeachersListEntity newEntity() {
		return new GetTeachersListEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "jx/";
	}

}
