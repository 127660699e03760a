package com.fentafen.bussys.ebuy;

import android.content.Context;
import android.content.Intent;

import com.fentafen.bussys.welfare.MainWeb;

/**
 * The web-page screen: shows the page at the extra "url" under the title "title" (MainWeb's job).
 */
public class MainActivity extends MainWeb {

	public static void creatActivity(Context context, String title, String url) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}
}
