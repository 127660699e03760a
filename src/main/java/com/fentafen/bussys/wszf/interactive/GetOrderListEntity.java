/*
 * Reply of getOrderList: the orders, in a list that starts empty instead of null.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表（旧）
 */
public class GetOrderListEntity implements JsonAble {
	private List<OrdersEntity> array = new ArrayList<OrdersEntity>();

	public List<OrdersEntity> getArray() {
		return array;
	}
}
