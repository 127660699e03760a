/*
 * Reply of getUserOrders: one UserOrdersEntity per order, in a list that starts empty rather than
 * null.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的订单，新的在前
 */
public class GetUserOrdersEntity implements JsonAble {
	private List<UserOrdersEntity> array = new ArrayList<UserOrdersEntity>();

	public List<UserOrdersEntity> getArray() {
		return array;
	}
}
