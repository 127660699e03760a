/*
 * Empties the internal or external cache directory by recursive deletion, keeping the directories
 * themselves in place.
 */
package com.fentafen.util;

import android.content.Context;

import java.io.File;

/** Empties the app's cache folders. */
public final class DataCleanManager {

	public static void cleanInternalCache(Context context) {
		clean(context.getCacheDir());
	}

	public static void cleanExternalCache(Context context) {
		clean(context.getExternalCacheDir());
	}

	private static void clean(File dir) {
		File[] files = dir == null ? null : dir.listFiles();
		if (files != null)
			for (File file : files) {
				// A folder is emptied first because File.delete fails on a non-empty directory.
				clean(file);
				file.delete();
			}
	}
}
