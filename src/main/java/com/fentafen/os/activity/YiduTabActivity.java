/*
 * Base tab screen that pairs each tab with a RadioButton and switches tabs when a button is
 * checked. onCreate runs the subclass hooks in a fixed order: initView, then addTabHolders with
 * the counter reset, then setPereferenceTab, then tab creation and the selection hook. On destroy,
 * the current tab tag is saved to preferences under the key chosen by the subclass.
 */
package com.fentafen.os.activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.fentafen.bussys.LoginCheck;

import java.util.ArrayList;
import java.util.List;

public abstract class YiduTabActivity extends TabActivity implements
		CompoundButton.OnCheckedChangeListener {

	// 一个Tab及其对应的RadioButton
	public class TabHolder {
		String tabName;
		String indicator;
		Intent intent;
		RadioButton radioButton;

		public TabHolder(RadioButton radioButton, Intent intent) {
			// Name and indicator both come from the outer counter: with tabIndex at 2 this holder
			// is named tab2, and the counter becomes 3.
			this.indicator = this.tabName = "tab" + tabIndex;
			this.intent = intent;
			this.radioButton = radioButton;

			tabIndex++;
		}
	}

	/**
	 * Name of the preferences file; the key inside it is pereferenceTab.
	 */
	private static String PREFERENCES_KEY = "preferences_key";

	// 所有Tab,choose放在list里
	protected List<TabHolder> tabHolders = new ArrayList<TabHolder>();
	// 用于生成tab名称的计数
	protected int tabIndex;
	private TabHost tabHost;
	protected String pereferenceTab;

	protected RadioGroup radioGroup;

	// 初始化tabView
	protected abstract void initView();

	// 添加tab
	protected abstract void addTabHolders();

	// 初始化首选项保存 name/键值名称
	protected abstract void setPereferenceTab();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (App.sharedApplication() == null) {
			App.setApplication(getApplication());
		}
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		initView();
		// Reset just before addTabHolders, because each TabHolder constructor reads and then
		// increments it, giving tab0, tab1 and so on.
		tabIndex = 0;
		addTabHolders();
		setPereferenceTab();
		InitialTab();
		InitialSelectedTab();
	}

	protected void InitialTab() {
		tabHost = getTabHost();
		// Tabs are added in list order, so tab positions follow tabHolders; each radio button is
		// wired to onCheckedChanged.
		for (int i = 0; i < tabHolders.size(); i++) {
			tabHost.addTab(buildTabSpec(tabHolders.get(i).tabName,
					tabHolders.get(i).indicator, null, tabHolders.get(i).intent));
			tabHolders.get(i).radioButton.setOnCheckedChangeListener(this);
		}
	}

	/**
	 * Empty hook for subclasses; it runs after all tabs exist, so it can select one.
	 */
	protected void InitialSelectedTab() {
	}

	protected TabHost.TabSpec buildTabSpec(String tag, String resLabel,
			Drawable resIcon, final Intent content) {
		return tabHost.newTabSpec(tag).setIndicator(resLabel, resIcon)
				.setContent(content);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking is ignored. Buttons are matched by identity and the first match wins.
		if (isChecked) {
			// 标签跳转
			for (int i = 0; i < tabHolders.size(); i++) {
				if (tabHolders.get(i).radioButton == buttonView) {
					tabHost.setCurrentTabByTag(tabHolders.get(i).tabName);
					break;
				}
			}
		}
	}

	@Override
	// 保存首选项
	protected void onDestroy() {
		// The current tab tag is stored under pereferenceTab in the preferences_key file.
		SharedPreferences settings = getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(pereferenceTab, tabHost.getCurrentTabTag());
		editor.commit();
		super.onDestroy();
	}

	/**
	 * Same as YiduActivity.checkLogin; this class extends TabActivity, so it cannot inherit that
	 * one.
	 */
	protected boolean checkLogin() {
		LoginCheck loginCheck = LoginCheck.getInstance();
		loginCheck.setActivity(this);
		boolean hasLogined = loginCheck.checkLogined();
		if (!hasLogined)
			loginCheck.login();
		return hasLogined;
	}

}
