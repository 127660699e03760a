package com.fentafen.lang;

import android.app.Activity;
import android.content.Intent;

import com.fenbetix.app.FileDownloadActivity;

public final class Lang {

	/** Downloads the update from url (FileDownloadActivity, which then offers to install it). */
	public static void goUpdate(Activity activity, String url) {
		activity.startActivity(new Intent(activity, FileDownloadActivity.class).putExtra("fileUri", url));
	}
}
