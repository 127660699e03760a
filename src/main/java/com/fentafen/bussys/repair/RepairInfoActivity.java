/*
 * Shows the repair introduction layout under a header with the module title, a back control and a
 * hidden right-hand item.
 */
package com.fentafen.bussys.repair;

import android.os.Bundle;
import android.view.View;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

/**
 * 阳光e修介绍
 */
public class RepairInfoActivity extends YiduHttpActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repair_info_activity);
		
		HeaderHelper heper = HeaderHelper.helper(this);
		heper.setText("阳光e修");
		heper.rightVisible(View.INVISIBLE);
		heper.backAble();
	}

}
