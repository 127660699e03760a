/*
 * Tab host for the charter module. It fills YiduTabActivity's hooks: the layout, two radio-button
 * tabs, and the key for this host's tab preference.
 */
package com.fentafen.bussys.rent;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduTabActivity;

/**
 * 包车租车
 */
public class MainActivity extends YiduTabActivity {

	public static RadioButton radioButton3 = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void addTabHolders() {
		RadioButton radioButton1 = (RadioButton) findViewById(R.id.bus_station_to_station_pag);
		RadioButton radioButton2 = (RadioButton) findViewById(R.id.bus_line_page);

		Intent newsIntent = new Intent(this, RentInfoActivity.class);
		Intent newsIntent2 = new Intent(this, BusSortActivity.class);

		TabHolder holder1 = new TabHolder(radioButton1, newsIntent);
		TabHolder holder2 = new TabHolder(radioButton2, newsIntent2);
		// Tabs are added in order: the first button opens RentInfoActivity and the second opens
		// BusSortActivity.
		tabHolders.add(holder1);
		tabHolders.add(holder2);

	}

	@Override
	protected void setPereferenceTab() {
		// Names this host's tab preference entry. It differs from the repair host's
		// preferences_repair_tab, so the two modules do not share a setting.
		pereferenceTab = "preferences_jx_tab";
	}

	@Override
	protected void initView() {
		setContentView(R.layout.rent_main_activity);
	}

}
