/*
 * Ask for the old order list: path getOrderList under module wszf/, sending GetOrderListParam,
 * with newEntity supplying an empty GetOrderListEntity for the reply.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

/**
 * 订单列表（旧）
 */
public class GetOrderListAsk extends HttpService<GetOrderListParam, GetOrderListEntity> {
	public GetOrderListAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		path = "getOrderList";
	}

	@Override
	public GetOrderListEntity newEntity() {
		return new GetOrderListEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "wszf/";
	}
}
