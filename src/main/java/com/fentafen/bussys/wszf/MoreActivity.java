/*
 * Shows a screen with only the shared header: a title, back navigation, and the right header item
 * hidden.
 */
package com.fentafen.bussys.wszf;

import android.os.Bundle;
import android.view.View;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduActivity;
import com.fentafen.os.view.helper.HeaderHelper;

public class MoreActivity extends YiduActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wszf_more_activity);
		HeaderHelper the = HeaderHelper.helper(this);
		the.setText("更多");
		the.backAble();
		the.rightVisible(View.INVISIBLE);
	}


	public void onClick(View view){

	}
}
