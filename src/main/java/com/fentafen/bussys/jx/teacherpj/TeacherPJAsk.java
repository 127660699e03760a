/*
 * Request binding for submitting a rating, pairing TeacherPJParam with TeacherPJEntity under path
 * "TeacherPJ" and module "jx/". TeacherPJActivity treats a getSuccess value of "Y" as success.
 */
package com.fentafen.bussys.jx.teacherpj;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class TeacherPJAsk extends HttpService<TeacherPJParam, TeacherPJEntity> {

	public TeacherPJAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path = "TeacherPJ";

	}

	@Override
	public TeacherPJEntity newEntity() {

		return new TeacherPJEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "jx/";
	}
}
