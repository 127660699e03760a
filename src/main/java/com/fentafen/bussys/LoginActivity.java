/*
 * Login screen: after loading its layout it sizes message_layout to the full display width and
 * three quarters of that width in height, then titles the header 会员登录 and enables back.
 */
package com.fentafen.bussys;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

/**
 * 登录页面
 */
public class LoginActivity extends YiduHttpActivity {

	private LinearLayout messageLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		messageLayout = (LinearLayout) findViewById(R.id.message_layout);
		LinearLayout.LayoutParams para1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Height is derived from the width, not the display height: a 1080-pixel-wide display
		// gives 1080 * 3 / 4 = 810, and integer division drops any remainder.
		para1.height = windowManager.getDefaultDisplay().getWidth() * 3 / 4;
		para1.width = windowManager.getDefaultDisplay().getWidth();
		messageLayout.setLayoutParams(para1);

		HeaderHelper the = HeaderHelper.helper(this);
		the.setText("会员登录");
		the.backAble();
	}

}
