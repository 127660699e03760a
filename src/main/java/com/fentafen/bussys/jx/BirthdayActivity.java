package com.fentafen.bussys.jx;

import android.os.Bundle;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduActivity;

/**
 * Birthday greeting shown to a student on the birthday, before the module's tabs.
 */
public class BirthdayActivity extends YiduActivity {

	/** How long the greeting stays, in ms. */
	public static final long SHOW_MILLIS = 3000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.birthday_show);
		pushPage(MainActivity.class, SHOW_MILLIS);
	}
}
