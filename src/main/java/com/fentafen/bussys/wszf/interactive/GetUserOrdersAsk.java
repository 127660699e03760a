/*
 * Ask for a user's orders: path getUserOrders under module wszf/, sending GetUserOrdersParam, with
 * newEntity supplying an empty GetUserOrdersEntity for the reply.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

/**
 * 用户的订单列表
 */
public class GetUserOrdersAsk extends HttpService<GetUserOrdersParam, GetUserOrdersEntity> {
	public GetUserOrdersAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path = "getUserOrders";
	}

	@Override
	public GetUserOrdersEntity newEntity() {
		return new GetUserOrdersEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "wszf/";
	}
}
