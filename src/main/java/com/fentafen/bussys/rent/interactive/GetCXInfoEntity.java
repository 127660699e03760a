/*
 * Plain data holder implementing JsonAble, with one getter and setter pair per field and no logic
 * between them. Every field is a String, so numeric values such as seatnum, busweight and speedmax
 * are kept as text and callers must parse them themselves. Each field stays null until its setter
 * is called.
 */
package com.fentafen.bussys.rent.interactive;

import com.fentafen.mvc.JsonAble;

public class GetCXInfoEntity implements JsonAble{//具体车型参数
	
	/**
	 * Setters accept any value, including null or empty strings, and getters return it unchanged.
	 */
	private String classid;
	private String pic;
	private String title;
	private String seatnum;
	private String biaopeiseatnum;
	private String jiegou;
	private String features;
	private String busweight;	
	private String youhou;
	private String xinglicang;
	private String speedmax;
	private String engine;
	private String fueltype;
	public void setClassid(String classid) {
		this.classid = classid;
	}
	public String getClassid() {
		return classid;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getPic() {
		return pic;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	public void setSeatnum(String seatnum) {
		this.seatnum = seatnum;
	}
	public String getSeatnum() {
		return seatnum;
	}
	public void setBiaopeiseatnum(String biaopeiseatnum) {
		this.biaopeiseatnum = biaopeiseatnum;
	}
	public String getBiaopeiseatnum() {
		return biaopeiseatnum;
	}
	public void setJiegou(String jiegou) {
		this.jiegou = jiegou;
	}
	public String getJiegou() {
		return jiegou;
	}
	public void setFeatures(String features) {
		this.features = features;
	}
	public String getFeatures() {
		return features;
	}
	public void setBusweight(String busweight) {
		this.busweight = busweight;
	}
	public String getBusweight() {
		return busweight;
	}
	
	public void setYouhou(String youhou) {
		this.youhou = youhou;
	}
	public String getYouhou() {
		return youhou;
	}
	public void setXinglicang(String xinglicang) {
		this.xinglicang = xinglicang;
	}
	public String getXinglicang() {
		return xinglicang;
	}
	public void setSpeedmax(String speedmax) {
		this.speedmax = speedmax;
	}
	public String getSpeedmax() {
		return speedmax;
	}
	public void setEngine(String engine) {
		this.engine = engine;
	}
	public String getEngine() {
		return engine;
	}
	public void setFueltype(String fueltype) {
		this.fueltype = fueltype;
	}
	public String getFueltype() {
		return fueltype;
	}
	
	
}
