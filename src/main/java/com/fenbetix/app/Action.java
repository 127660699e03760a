/*
 * Single-method callback for running one action with no arguments or result.
 */
package com.fenbetix.app;

public interface Action {
void doAction();
}
