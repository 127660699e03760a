/*
 * Defines the request at path "getTime" under "jx/", taking team name and date through
 * PreTeaTimeParam and returning PreTeaTimeListEntity, whose list starts empty.
 */
package com.fentafen.bussys.jx.pre.ask;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class PreTeaTimeListAsk extends HttpService<PreTeaTimeParam, PreTeaTimeListEntity>{

	public PreTeaTimeListAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	 public void bindPath() {
		path="getTime";
	}

	@Override
	public PreTeaTimeListEntity newEntity() {
		return new PreTeaTimeListEntity();
	}

	@Override
	public void bindBaseDomianModule() {
	  this.baseDomianModule="jx/";
	}
}
