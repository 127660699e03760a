/*
 * Setup step run by Apps.addSetup, which instantiates the class and calls init.
 */
package com.fenbetix.app;

public interface AppSetup {
	void init();
}
