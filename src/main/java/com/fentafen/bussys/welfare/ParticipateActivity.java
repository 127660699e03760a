/*
 * Participation screen: on creation it inflates its own layout and then configures the header with
 * a fixed title, View.INVISIBLE for rightVisible, and backAble, on a YiduHttpActivity base.
 */
package com.fentafen.bussys.welfare;

import android.os.Bundle;
import android.view.View;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

public class ParticipateActivity extends YiduHttpActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welfare_participate_activity);
		
		HeaderHelper helper = HeaderHelper.helper(this);
		helper.setText("我要参加");
		helper.rightVisible(View.INVISIBLE);
		helper.backAble();
	}
	

}
