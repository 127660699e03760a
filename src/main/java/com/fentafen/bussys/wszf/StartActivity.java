/*
 * Shows a full-screen splash layout, then hands MainActivity and a 1500 ms delay to YiduActivity's
 * pushPage to open the module's main page.
 */
package com.fentafen.bussys.wszf;

import android.os.Bundle;
import android.view.WindowManager;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduActivity;

/**
 * 阳光e站的启动画面，1.5秒后进入模块的标签页
 */
public class StartActivity extends YiduActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.wszf_start_activity);
		pushPage(MainActivity.class, 1500L);
	}

}
