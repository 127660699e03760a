package com.fentafen.lang;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class Lang {

	/** Opens the update's download address. */
	public static void goUpdate(Activity activity, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
