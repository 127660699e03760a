/*
 * A single lazily created instance answers whether a user is logged in by checking the UserInfo
 * held by YiduApplication, and can send the user to MainLoginActivity.
 */
package com.fentafen.bussys;

import android.app.Activity;
import android.content.Intent;

import com.fentafen.YiduApplication;

/**
 * 登陆检查
 */
public class LoginCheck {

	private static LoginCheck loginCheck;

	private Activity activity;

	public static LoginCheck getInstance() {
		if (loginCheck == null)
			loginCheck = new LoginCheck();

		return loginCheck;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	private LoginCheck() {

	}

	/**
	 * setActivity must be called first, or this throws NullPointerException; the activity's
	 * application must also be a YiduApplication for the cast.
	 */
	public boolean checkLogined() {
		YiduApplication myApp = (YiduApplication) activity.getApplication();
		UserInfo userInfo = myApp.getUserInfo();
		return userInfo != null;
	}

	public void login() {
		Intent intent = new Intent(activity, MainLoginActivity.class);
		activity.startActivity(intent);
		// Finishing the current activity takes it off the back stack, so going back from the login
		// screen does not return to it.
		activity.finish();
	}

}
