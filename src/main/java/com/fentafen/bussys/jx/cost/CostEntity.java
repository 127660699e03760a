/*
 * Carries one fee record from the cost-list response, and every value in it, amounts and dates
 * included, is a String. CostActivity shows the fields in a list row and parses owemon as a number
 * to decide whether the row can be paid. It sends strId and totalTime to the pay page.
 */
package com.fentafen.bussys.jx.cost;

import com.fentafen.mvc.JsonAble;

public class CostEntity implements JsonAble {
	private String begintime;
	private String trainperiod;
	private String traintype;
	private String signintime;
	private String signouttime;
	private String cost;
	private String costsort;
	/**
	 * Read and written through getPayMon and setPayMon rather than through accessors named after
	 * paidmon.
	 */
	private String paidmon;
	/**
	 * Must parse as a number for CostActivity. A value above zero shows the pay button and lets a
	 * tap open payment.
	 */
	private String owemon;
	/**
	 * chagemon and chagedate are reached through getChargeMon and getChargeDate.
	 */
	private String chagemon;
	private String chagedate;
	private String dismon;
	/**
	 * Sent as strSumXS in the pay address, next to strId.
	 */
	private String totalTime;
	private String strId;

	public String getDismon() {
		return dismon;
	}

	public void setDismon(String dismon) {
		this.dismon = dismon;
	}

	public void setBeginTime(String begintime){
		this.begintime = begintime;
	}

	public String getBeginTime(){
		return begintime;
	}

	public void setTrainPeriod(String trainperiod){
		this.trainperiod = trainperiod;
	}

	public String getTrainPeriod(){
		return trainperiod;
	}

	public void setTrainType(String traintype){
		this.traintype = traintype;
	}

	public String getTrainType(){
		return traintype;
	}

	public void setSignInTime(String signintime){
		this.signintime = signintime;
	}

	public String getSignInTime(){
		return signintime;
	}

	public void setSignOutTime(String signouttime){
		this.signouttime = signouttime;
	}

	public String getSignOutTime(){
		return signouttime;
	}

	public void setCost(String cost){
		this.cost = cost;
	}

	public String getCost(){
		return cost;
	}

	public void setCostSort(String costsort){
		this.costsort = costsort;
	}

	public String getCostSort(){
		return costsort;
	}

	public void setPayMon(String paidmon){
		this.paidmon = paidmon;
	}

	public String getPayMon(){
		return paidmon;
	}

	public void setOweMon(String owemon){
		this.owemon = owemon;
	}

	public String getOweMon(){
		return owemon;
	}

	public void setChargeDate(String chagedate){
		this.chagedate = chagedate;
	}

	public String getChargeDate(){
		return chagedate;
	}

	public void setChargeMon(String chagemon){
		this.chagemon = chagemon;
	}

	public String getChargeMon(){
		return chagemon;
	}

	public String getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}

	public String getStrId() {
		return strId;
	}

	public void setStrId(String strId) {
		this.strId = strId;
	}
}
