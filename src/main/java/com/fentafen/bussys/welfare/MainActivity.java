/*
 * Tabbed welfare home built on YiduTabActivity: it overrides three hooks to supply the layout,
 * three tabs that pair a radio button with an intent for the welcome, activity info and
 * participate screens, and a preference key name.
 */
package com.fentafen.bussys.welfare;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduTabActivity;

/**
 * 阳光公益主页
 */
public class MainActivity extends YiduTabActivity {
	public static RadioButton radioButton3 = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void addTabHolders() {
		// These ids belong to welfare_main_activity, which initView sets, so that layout must
		// already be in place for the lookups to find the buttons.
		RadioButton radioButton1 = (RadioButton) findViewById(R.id.welfare_welcome_page);
		RadioButton radioButton2 = (RadioButton) findViewById(R.id.welfare_actinfo_page);
		RadioButton radioButton3 = (RadioButton) findViewById(R.id.welfare_paricipate_page);

		Intent intent1 = new Intent(this, WelcomeActivity.class);
		Intent intent2 = new Intent(this, ActinfoActivity.class);
		Intent intent3 = new Intent(this, ParticipateActivity.class);

		TabHolder holder1 = new TabHolder(radioButton1, intent1);
		TabHolder holder2 = new TabHolder(radioButton2, intent2);
		TabHolder holder3 = new TabHolder(radioButton3, intent3);

		// Holders are appended to the inherited tabHolders list in this order, welcome first.
		tabHolders.add(holder1);
		tabHolders.add(holder2);
		tabHolders.add(holder3);
	}

	@Override
	protected void setPereferenceTab() {
		// Stores the key name in the inherited pereferenceTab field.
		pereferenceTab = "preferences_jx_tab";
	}

	@Override
	protected void initView() {
		// Only the layout is set here; the tab buttons are looked up later in addTabHolders.
		setContentView(R.layout.welfare_main_activity);

	}
}
