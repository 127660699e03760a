/*
 * Vehicle search screen. It sets the header title, hides the header's right element and enables
 * back. The search button then opens LineFullDetailActivity without passing any input from this
 * screen.
 */
package com.fentafen.bussys.bus.bus;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.line.LineFullDetailActivity;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

public class BusActivity extends YiduHttpActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_bus_search_activity);
		HeaderHelper the = HeaderHelper.helper(this);
		the.setText("按车辆查询");
		the.rightVisible(View.INVISIBLE);
		the.backAble();
		Button button = (Button) findViewById(R.id.bus_search);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pushPage(LineFullDetailActivity.class);
			}
		});
	}

}
