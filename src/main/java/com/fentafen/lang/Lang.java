package com.fentafen.lang;

import android.app.Activity;
import android.content.Intent;

import com.fenbetix.app.FileDownloadActivity;

public final class Lang {

	/**
	 * Downloads the update from url with FileDownloadActivity, which saves it in the app's
	 * "update" files folder and, once saved, broadcasts its path inside the app; nothing in the app
	 * receives that broadcast.
	 */
	public static void goUpdate(Activity activity, String url) {
		activity.startActivity(new Intent(activity, FileDownloadActivity.class).putExtra("fileUri", url));
	}
}
