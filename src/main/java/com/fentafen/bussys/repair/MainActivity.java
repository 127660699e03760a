/*
 * Tab host for the repair module. It links two radio buttons to the repair introduction and
 * service outlet pages, and records a module-open count when created.
 */
package com.fentafen.bussys.repair;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;

import com.fentafen.bussys.R;
import com.fentafen.bussys.count.CountUtil;
import com.fentafen.os.activity.YiduTabActivity;

/**
 * 阳光e 修
 */
public class MainActivity extends YiduTabActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Records one module opening every time onCreate runs, which includes re-creation of the
		// activity.
		CountUtil countUtil=new CountUtil();
		countUtil.getCount("打开模块", "阳光e修");
	}

	@Override
	protected void addTabHolders() {
		
		RadioButton radioButton1 = (RadioButton) findViewById(R.id.bus_station_to_station_pag);
		RadioButton radioButton2 = (RadioButton) findViewById(R.id.bus_line_page);
		
		Intent newsIntent = new Intent(this, RepairInfoActivity.class);
		Intent newsIntent2 = new Intent(this, ServiceInfoActivity.class);
		
		// Same button ids and tab order as the charter host, but with the repair pages as targets.
		TabHolder holder1 = new TabHolder(radioButton1, newsIntent);
		TabHolder holder2 = new TabHolder(radioButton2, newsIntent2);
		
		tabHolders.add(holder1);
		tabHolders.add(holder2);
	}
	
	@Override
	protected void setPereferenceTab() {
		// Differs from the charter module's key, so each host keeps its own tab setting.
		pereferenceTab = "preferences_repair_tab";
	}

	@Override
	protected void initView() {
		setContentView(R.layout.repair_main_activity);
	}
	
}
