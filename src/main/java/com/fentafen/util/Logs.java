/*
 * Forwards debug messages to Android's Log.d under the given tag.
 */
package com.fentafen.util;

import android.util.Log;

public final class Logs {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
