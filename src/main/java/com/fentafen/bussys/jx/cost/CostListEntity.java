/*
 * Holds one cost-list response: the fee records and their totals. Both fields start non-null, so
 * reading them before a response gives an empty list and a TotalCost with null amounts.
 */
package com.fentafen.bussys.jx.cost;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class CostListEntity implements JsonAble {
	private List<CostEntity> array = new ArrayList<CostEntity>();
	private TotalCost totlecost = new TotalCost();

	public List<CostEntity> getArray() {
		return array;
	}

	public void setArray(List<CostEntity> array) {
		this.array = array;
	}

	public TotalCost getTotlecost() {
		return totlecost;
	}

	public void setTotlecost(TotalCost totlecost) {
		this.totlecost = totlecost;
	}
}
