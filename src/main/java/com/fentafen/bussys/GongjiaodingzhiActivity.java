package com.fentafen.bussys;

import android.os.Bundle;

import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

public class GongjiaodingzhiActivity extends YiduHttpActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.gongjiao);
		HeaderHelper heper = HeaderHelper.helper(this);
		heper.setText("公交定制");
		heper.rightVisible(4);
		heper.backAble();
	}

}
