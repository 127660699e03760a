/*
 * Holds the three fee totals as strings: total, received and owed. CostActivity shows them in its
 * ys, ss and ws fields.
 */
package com.fentafen.bussys.jx.cost;

import com.fentafen.mvc.JsonAble;

public class TotalCost implements JsonAble {

	private String ysmon; // 总额
	private String ssmon; // 实收
	private String wsmon; // 欠费

	public String getYsmon() {
		return ysmon;
	}

	public void setYsmon(String ysmon) {
		this.ysmon = ysmon;
	}

	public String getSsmon() {
		return ssmon;
	}

	public void setSsmon(String ssmon) {
		this.ssmon = ssmon;
	}

	public String getWsmon() {
		return wsmon;
	}

	public void setWsmon(String wsmon) {
		this.wsmon = wsmon;
	}

}
