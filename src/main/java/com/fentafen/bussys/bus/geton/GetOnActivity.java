/*
 * Shows the boarding reminder screen: it inflates the bus_geton_activity layout, then gives the
 * shared header its title, hides the right button and enables going back.
 */
package com.fentafen.bussys.bus.geton;

import android.os.Bundle;
import android.view.View;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

/**
 * 上车提醒页面
 * 
 */
public class GetOnActivity extends YiduHttpActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_geton_activity);
		HeaderHelper header = HeaderHelper.helper(this);
		header.setText("上车提醒");
		header.rightVisible(View.INVISIBLE);
		header.backAble();
	}
}
