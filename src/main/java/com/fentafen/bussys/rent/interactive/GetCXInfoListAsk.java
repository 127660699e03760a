/*
 * Binds the getCXInfoList request under the zcsys/ module, taking a GetCXInfoListParam and
 * supplying a new GetCXInfoListEntity to hold each reply's list.
 */
package com.fentafen.bussys.rent.interactive;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class GetCXInfoListAsk extends HttpService<GetCXInfoListParam, GetCXInfoListEntity> {

	public GetCXInfoListAsk(Mvc.OnAskResponse onAskResponse) {
		super(onAskResponse);
	}

	@Override
	public void bindPath() {
		path = "getCXInfoList";
	}

	@Override
	public GetCXInfoListEntity newEntity() {
		return new GetCXInfoListEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "zcsys/";
	}

}
