/*
 * Shows the service outlet layout. The header setup matches RepairInfoActivity: same title, back
 * control and hidden right-hand item.
 */
package com.fentafen.bussys.repair;

import android.os.Bundle;
import android.view.View;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

/**
 * 阳光e修服务网点
 */
public class ServiceInfoActivity extends YiduHttpActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repair_service_activity);
		
		HeaderHelper heper = HeaderHelper.helper(this);
		heper.setText("阳光e修");
		heper.rightVisible(View.INVISIBLE);
		heper.backAble();
	}

}
