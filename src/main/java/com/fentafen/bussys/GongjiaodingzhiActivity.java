/*
 * Shows the gongjiao layout under a header titled 公交定制, with the right header item hidden and back
 * enabled; the screen sends no requests itself.
 */
package com.fentafen.bussys;

import android.os.Bundle;
import android.view.View;

import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

public class GongjiaodingzhiActivity extends YiduHttpActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.gongjiao);
		HeaderHelper heper = HeaderHelper.helper(this);
		heper.setText("公交定制");
		heper.rightVisible(View.INVISIBLE);
		heper.backAble();
	}

}
