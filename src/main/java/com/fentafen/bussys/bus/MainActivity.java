/*
 * Tab screen for the bus module. It logs a module-open count event and wires four radio buttons to
 * four child activities: search, map, store and more. isCheck lets a repeated click on the more
 * tab jump back to the first tab, and onCheckedChanged resets it whenever another tab becomes
 * checked.
 */
package com.fentafen.bussys.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.map.MapActivity;
import com.fentafen.bussys.bus.more.MoreActivity;
import com.fentafen.bussys.bus.search.SearchActivity;
import com.fentafen.bussys.bus.store.BusStoreActivity;
import com.fentafen.bussys.count.CountUtil;
import com.fentafen.os.activity.YiduTabActivity;

public class MainActivity extends YiduTabActivity {
	/**
	 * True when the last click on the more tab left it checked. The more-tab click listener sets
	 * it, and onCheckedChanged clears it when another tab is selected.
	 */
	private boolean isCheck = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 统计点值添加
		CountUtil count = new CountUtil();
		count.getCount("打开模块", "公交查询");
	}

	@Override
	protected void addTabHolders() {
		// 获取各个tab 的 ui组件
		final RadioButton radioButton1 = (RadioButton) findViewById(R.id.bus_station_to_station_pag);

		RadioButton radioButton2 = (RadioButton) findViewById(R.id.bus_line_page);

		RadioButton radioButton3 = (RadioButton) findViewById(R.id.bus_store_page);

		final RadioButton radioButton4 = (RadioButton) findViewById(R.id.bus_more_page);

		// A second consecutive click on the more tab checks the first tab instead. isCheck holds
		// the checked state left by the previous click; choosing another tab clears it.
		radioButton4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Example: the first click on more finds isCheck false and only records true. A
				// second click without choosing another tab finds true and checks the first tab.
				if (isCheck) {
					radioButton1.setChecked(true);
				}
				// This is read after the possible switch, so it stays true only if checking the
				// first tab did not uncheck this button.
				isCheck = radioButton4.isChecked();
			}

		});

		// 初始化子intent
		Intent newsIntent = new Intent(this, SearchActivity.class);
		Intent newsIntent2 = new Intent(this, MapActivity.class);
		Intent newsIntent3 = new Intent(this, BusStoreActivity.class);
		Intent newsIntent4 = new Intent(this, MoreActivity.class);

		// 每个 TabHoler 的构造都有顺序与关系,务必注意书写顺序与i找的关系
		TabHolder holder1 = new TabHolder(radioButton1, newsIntent);
		TabHolder holder2 = new TabHolder(radioButton2, newsIntent2);
		TabHolder holder3 = new TabHolder(radioButton3, newsIntent3);
		TabHolder holder4 = new TabHolder(radioButton4, newsIntent4);

		// 将holders 顺序执行,否则会影响正常运行
		tabHolders.add(holder1);
		tabHolders.add(holder2);
		tabHolders.add(holder3);
		tabHolders.add(holder4);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a tab other than more becoming checked clears the flag. The base class then handles
		// the change as usual.
		if (isChecked && buttonView.getId() != R.id.bus_more_page)
			isCheck = false;
		super.onCheckedChanged(buttonView, isChecked);
	}

	@Override
	protected void setPereferenceTab() {
		// Stores this screen's key string in the inherited pereferenceTab field.
		pereferenceTab = "preferences_bus_tab";
	}

	@Override
	protected void initView() {
		// addTabHolders looks up its four radio buttons by id, so they must exist in this layout.
		setContentView(R.layout.bus_main_activity);

	}

}
