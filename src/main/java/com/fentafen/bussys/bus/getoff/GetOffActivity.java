/*
 * Shows the get-off reminder screen: it inflates the bus_geton_activity layout, then sets the
 * shared header's title, hides its right button and turns on back navigation.
 */
package com.fentafen.bussys.bus.getoff;

import android.os.Bundle;
import android.view.View;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

/**
 * 下车提醒页面
 * 
 */
public class GetOffActivity extends YiduHttpActivity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bus_geton_activity);
		HeaderHelper header = HeaderHelper.helper(this);
		header.setText("下车信息");
		header.rightVisible(View.INVISIBLE);
		header.backAble();
	}
}
