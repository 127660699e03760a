/*
 * Binds the ticStatu path and the wszf/ module for an HttpService typed on TicStatuParam and
 * TicStatuEntity; the response callback goes straight to the superclass.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class TicStatuAsk extends HttpService<TicStatuParam, TicStatuEntity> {
	public TicStatuAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path = "ticStatu";
	}

	@Override
	public TicStatuEntity newEntity() {
		return new TicStatuEntity();
	}
	
	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "wszf/";
	}
}
