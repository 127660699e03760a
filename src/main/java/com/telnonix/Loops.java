/*
 * Runs an Action repeatedly on a new background thread, sleeping duration milliseconds after each
 * call, until doAction returns true; a null action starts nothing.
 */
package com.telnonix;

import com.telnonix.app.Action;

public class Loops {

	public static void loop(final Action loopAction, final int duration) {
		if (loopAction == null) {
			return;
		}
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				boolean breakFlag = false;
				while (!breakFlag) {
					breakFlag = loopAction.doAction();
					try {
						// Also sleeps after the final call; an interruption only cuts the pause
						// short, and the loop goes on.
						Thread.sleep(duration);
					} catch (Exception e) {

					}

				}

			}
		});
		thread.start();
	}

}
