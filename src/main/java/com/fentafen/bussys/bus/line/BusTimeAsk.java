/*
 * Sends a busQuery request under the common/ module from a BusTimeParam and returns a new
 * BusTimeEntity for the reply, reporting to the given listener.
 */
package com.fentafen.bussys.bus.line;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

/**
 * 公交进出车请求
 * 
 */
public class BusTimeAsk extends HttpService<BusTimeParam, BusTimeEntity> {

	public BusTimeAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		this.path = "busQuery";
	}

	@Override
	public BusTimeEntity newEntity() {
		return new BusTimeEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		this.baseDomianModule = "common/";
	}
}
