/*
 * Defines the date request at path "getDate" under "jx/", taking the field-less PreDateParam and
 * returning PreDateListEntity, whose list starts empty.
 */
package com.fentafen.bussys.jx.pre.ask;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class PreDateAsk extends HttpService<PreDateParam,PreDateListEntity> {

	public PreDateAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		this.path="getDate";
	}

	@Override
	public PreDateListEntity newEntity() {
		return new PreDateListEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule="jx/";
	}

}
