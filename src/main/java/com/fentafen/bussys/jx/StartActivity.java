package com.fentafen.bussys.jx;

import android.os.Bundle;

import com.fentafen.YiduApplication;
import com.fentafen.bussys.UserInfo;
import com.fentafen.bussys.jx.login.LoginActivity;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.bussys.login.JxLoginEntity;
import com.fentafen.os.activity.YiduActivity;

/**
 * Entry of the driving-school module (the home's driving-school button). A student logged in, by
 * the app's login (its driving-school login succeeded) or by the school login of this run, goes to
 * the module's tabs, through the birthday page on the student's birthday; anyone else to the school
 * login.
 */
public class StartActivity extends YiduActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JxLoginEntity entity = LoginAsk.entity;
		UserInfo userInfo = ((YiduApplication) getApplication()).getUserInfo();
		if (userInfo != null && userInfo.getJxLogin() != null
				&& "Y".equals(userInfo.getJxLogin().getLoginSuccess())) {
			entity = userInfo.getJxLogin();
		}
		if (entity == null || entity.getStuInfo() == null) {
			pushPage(LoginActivity.class);
		} else if ("Y".equals(entity.getStuInfo().isIfBirthday())) {
			pushPage(BirthdayActivity.class);
		} else {
			pushPage(MainActivity.class);
		}
		finish();
	}
}
