/*
 * Carries the five review strings, pingJ1 to pingJ5, as line review request parameters; each has a
 * getter and setter whose names spell it with a lowercase j.
 */
package com.fentafen.bussys.bus.interactive;

import com.fentafen.net.http.ParamAble;

/**
 * 线路评论请求实体类
 */
public class PingJParam implements ParamAble {

	/**
	 * All five fields stay null until their setter is called.
	 */
	private String pingJ1;
	private String pingJ2;
	private String pingJ3;
	private String pingJ4;
	private String pingJ5;

	public void setPingj1(String pingJ1) {
		this.pingJ1 = pingJ1;
	}

	public String getPingj1() {
		return this.pingJ1;
	}

	public void setPingj2(String pingJ2) {
		this.pingJ2 = pingJ2;
	}

	public String getPingj2() {
		return this.pingJ2;
	}

	public void setPingj3(String pingJ3) {
		this.pingJ3 = pingJ3;
	}

	public String getPingj3() {
		return this.pingJ3;
	}

	public void setPingj4(String pingJ4) {
		this.pingJ4 = pingJ4;
	}

	public String getPingj4() {
		return this.pingJ4;
	}

	public void setPingj5(String pingJ5) {
		this.pingJ5 = pingJ5;
	}

	public String getPingj5() {
		return this.pingJ5;
	}
}
