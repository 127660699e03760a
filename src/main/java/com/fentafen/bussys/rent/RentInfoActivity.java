/*
 * A static introduction page for the charter service. It only loads its layout and sets the header
 * title, back control and hidden right item.
 */
package com.fentafen.bussys.rent;

import android.os.Bundle;
import android.view.View;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

/**
 * 包车租车介绍
 */
public class RentInfoActivity extends YiduHttpActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rent_info_activity);
		HeaderHelper the = HeaderHelper.helper(this);
		the.setText("阳光e旅-包车租车");
		the.rightVisible(View.INVISIBLE);
		the.backAble();
	}
}
