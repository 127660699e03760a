/*
 * Request binding for the coach profile: pairs TeacherInfoParam with TeacherInfoEntity and names
 * the endpoint "GetTeacherInfo" under module "jx/".
 */
package com.fentafen.bussys.jx.teacher;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class TeacherInfoAsk  extends HttpService<TeacherInfoParam, TeacherInfoEntity>{
	/**
	 * Protected, so it can only be built from this package or a subclass, as TeacherInfoActivity
	 * does.
	 */
	protected TeacherInfoAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path = "GetTeacherInfo";
	}

	@Override
	public TeacherInfoEntity newEntity() {
		return new TeacherInfoEntity();
	}
	
	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "jx/";
	}
}
