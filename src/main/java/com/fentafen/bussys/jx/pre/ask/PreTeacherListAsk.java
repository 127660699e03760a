/*
 * Defines the request at path "getTeacher" under "jx/", paired with PreTeacherListParam and
 * PreTeacherListEntity; each newEntity call gives a fresh, empty holder.
 */
package com.fentafen.bussys.jx.pre.ask;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class PreTeacherListAsk extends HttpService<PreTeacherListParam, PreTeacherListEntity>{

	public PreTeacherListAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	 public void bindPath() {
      path="getTeacher";
	}

	@Override
	public PreTeacherListEntity newEntity() {
		return new PreTeacherListEntity();
	}

	@Override
	public void bindBaseDomianModule() {
	  this.baseDomianModule="jx/";		
	}
}
