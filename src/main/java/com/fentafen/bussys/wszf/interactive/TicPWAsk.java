/*
 * Binds the ticPW path and the wszf/ module for an HttpService typed on TicPWParam and
 * TicPWEntity; the response callback goes straight to the superclass.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

/**
 * 领票码获取
 */
public class TicPWAsk extends HttpService<TicPWParam, TicPWEntity> {
	public TicPWAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path = "ticPW";
	}

	@Override
	public TicPWEntity newEntity() {
		return new TicPWEntity();
	}
	
	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "wszf/";
	}
}
