/*
 * Sends a line review built from PingJParam to the pingJ path under the bus/ module and returns a
 * new PingJEntity for the reply, notifying the listener given.
 */
package com.fentafen.bussys.bus.interactive;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

/**
 * 公交线路评论请求
 * 
 */
public class PingJAsk extends HttpService<PingJParam, PingJEntity> {

	public PingJAsk(Mvc.OnAskResponse response) {
		super(response);

	}

	@Override
	public void bindPath() {
		this.path = "pingJ";

	}

	@Override
	public PingJEntity newEntity() {
		return new PingJEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		this.baseDomianModule = "bus/";
	}

}
