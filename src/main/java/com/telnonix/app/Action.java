/*
 * Callback for Loops.loop: each call does one step and returns true to end the loop.
 */
package com.telnonix.app;

public interface Action {

	/**
	 * @return 是否结束循环
	 */
	public boolean doAction();

}
