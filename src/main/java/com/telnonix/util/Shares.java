package com.telnonix.util;

import android.content.Context;
import android.content.Intent;

/** Shares a text through the apps that can send one. */
public final class Shares {

	public static void share(String title, String text, Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, title));
	}
}
