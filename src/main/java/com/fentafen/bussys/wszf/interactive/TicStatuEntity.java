/*
 * Reply of ticStatu. PayForActivity2 checks FIELDS2 before FIELDS1, so "2" means cancelled
 * whatever FIELDS1 holds, and only then tests F3 and M1; it reads neither FIELDS3 nor FIELDS4.
 */
package com.fentafen.bussys.wszf.interactive;

import com.fentafen.mvc.JsonAble;

/**
 * 订单状态
 */
public class TicStatuEntity implements JsonAble {
	/** 订单状态标识，M5处理待确认，M1未支付，F3已支付 */
	private String FIELDS1;
	/** 0下单未支付1未验证弹窗口询问取消2已撤消，不能使用 */
	private String FIELDS2;
	/** 订单ID */
	private String FIELDS3;
	/** 订单IDbase64encode后的 */
	private String FIELDS4;

	public String getFields1() {
		return FIELDS1;
	}

	public String getFields2() {
		return FIELDS2;
	}

	public String getFields3() {
		return FIELDS3;
	}

	public String getFields4() {
		return FIELDS4;
	}
}
