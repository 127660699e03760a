/*
 * Opens a static riding-rules page ("乘坐规则") from its layout, with the right header item hidden.
 * There is no click or network handling.
 */
package com.fentafen.bussys.bus.more;

import android.os.Bundle;
import android.view.View;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

public class BusInfoActivity extends YiduHttpActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_info_activity);

		HeaderHelper heper = HeaderHelper.helper(this);
		heper.setText("乘坐规则");
		heper.rightVisible(View.INVISIBLE);
		heper.backAble();
	}
}
