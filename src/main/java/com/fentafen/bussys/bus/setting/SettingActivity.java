/*
 * Activity whose onCreate only runs the base class setup; it sets no layout or views of its own.
 */
package com.fentafen.bussys.bus.setting;

import android.os.Bundle;

import com.fentafen.os.activity.YiduHttpActivity;

/**
 * 设置
 */
public class SettingActivity extends YiduHttpActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
}
