/*
 * Acts as the tab host for this module. It counts the module opening, sets its layout and
 * registers three tabs, each a radio button paired with the activity it opens (search, orders,
 * more), for YiduTabActivity to switch between.
 */
package com.fentafen.bussys.wszf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;

import com.fentafen.bussys.R;
import com.fentafen.bussys.count.CountUtil;
import com.fentafen.os.activity.YiduTabActivity;

public class MainActivity extends YiduTabActivity {

	public static RadioButton radioButton3 = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new CountUtil().getCount("打开模块","阳光e站");
	};

	@Override
	protected void addTabHolders() {

		RadioButton radioButton1 = (RadioButton) this.findViewById(
				R.id.bus_station_to_station_pag);
		RadioButton radioButton2 = (RadioButton) this.findViewById(R.id.bus_line_page);
		RadioButton radioButton4 = (RadioButton) this.findViewById(R.id.bus_more_page);

		Intent newsIntent = new Intent(this, SearchActivity.class);
		Intent newsIntent2 = new Intent(this, MyTicketActivity2.class);
		Intent newsIntent4 = new Intent(this, MoreActivity.class);

		TabHolder holder1 = new TabHolder(radioButton1, newsIntent);

		TabHolder holder2 = new TabHolder(radioButton2, newsIntent2);

		TabHolder holder4 = new TabHolder(radioButton4, newsIntent4);

		// Tabs are registered in this order into the inherited tabHolders list.
		this.tabHolders.add(holder1);
		this.tabHolders.add(holder2);
		this.tabHolders.add(holder4);
	}

	@Override
	protected void setPereferenceTab() {
		// This only stores the module's preference name in the inherited pereferenceTab field.
		this.pereferenceTab = "preferences_wszf_tab";
	}

	@Override
	protected void initView() {
		// The content view is set here rather than in onCreate.
		this.setContentView(R.layout.wszf_main_activity);
	}
}
