/*
 * Describes the "getSchools" request under the "jx/" domain module, sending a SchoolCatParam and
 * filling a new SchoolCatListEntity with the returned school list.
 */
package com.fentafen.bussys.jx.school;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class SchoolCatAsk extends HttpService<SchoolCatParam, SchoolCatListEntity> {

	public SchoolCatAsk(Mvc.OnAskResponse response) {
		super(response);
	}
	
	@Override
	public void bindPath() {
		path = "getSchools";
	}

	@Override
	public SchoolCatListEntity newEntity() {
		return new SchoolCatListEntity();
	}

	/** 绑定域名模块 */
	@Override
	public void bindBaseDomianModule() {
		this.baseDomianModule = "jx/";
	}
}
