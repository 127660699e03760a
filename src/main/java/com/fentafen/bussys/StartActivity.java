/*
 * Splash screen: it records a client-start count event, creates the map manager and shows a
 * full-screen layout with a map view. It then calls pushPage for MainActivity with 1500L.
 */
package com.fentafen.bussys;

import android.os.Bundle;
import android.view.WindowManager;

import com.fentafen.bussys.count.CountUtil;
import com.fentafen.bussys.map.MapHelper;
import com.fentafen.os.activity.YiduActivity;

public class StartActivity extends YiduActivity{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 统计点值添加
		CountUtil count = new CountUtil();
		count.getCount("客户端启动", "android");
		// The map manager is created before the layout holding bmapsView is inflated and passed to
		// mapViewFor.
		MapHelper.genMapManager(getApplicationContext());
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.start_activity);
		MapHelper.mapViewFor(findViewById(R.id.bmapsView), true, 17);
		pushPage(MainActivity.class, 1500L);
	}
	
}
