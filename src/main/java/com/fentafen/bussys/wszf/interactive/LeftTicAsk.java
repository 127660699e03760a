/*
 * Ask for remaining tickets: path leftTic under module wszf/, sending date and destination in
 * LeftTicParam; newEntity supplies an empty LeftTicEntity for the reply.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

/**
 * 余票查询：某日开往某站的班次及余票
 */
public class LeftTicAsk extends HttpService<LeftTicParam, LeftTicEntity> {
	public LeftTicAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path = "leftTic";
	}

	@Override
	public LeftTicEntity newEntity() {
		return new LeftTicEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "wszf/";
	}
}
