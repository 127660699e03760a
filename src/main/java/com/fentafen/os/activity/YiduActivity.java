/*
 * Base activity that records the Application and the visible activity in App. It also offers
 * shortcuts for starting activities, looking up typed views and checking login. Subclasses get the
 * App bookkeeping through onCreate, onStart and onStop, so they must call the super versions.
 */
package com.fentafen.os.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fentafen.bussys.LoginCheck;

import java.io.Serializable;

public class YiduActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first activity created sets it; later ones leave the stored Application alone.
		if (App.sharedApplication() == null) {
			App.setApplication(getApplication());
		}
		// requestWindowFeature must come before any content is set, which subclasses do after
		// super.onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		App.setCurrentActivity(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The check stops this activity from clearing a newer activity that has already started.
		if (App.getCurrentActivity() == this) {
			App.setCurrentActivity(null);
		}
	}

	// 简化startActivity
	protected void pushPage(Class<? extends Activity> page) {
		Intent i = new Intent();
		i.setClass(YiduActivity.this, page);
		YiduActivity.this.startActivity(i);
	}

	// 延时intent页面
	protected void pushPage(final Class<? extends Activity> page, long delayMillis) {
		Handler handler = new Handler();
		// Runs on this thread's looper after delayMillis, then finishes this activity, so it
		// leaves the back stack.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent i = new Intent();
				i.setClass(YiduActivity.this, page);
				YiduActivity.this.startActivity(i);
				YiduActivity.this.finish();
			}
		}, delayMillis);
	}

	// 延时intent页面
	protected void pushPage(final Class<? extends Activity> page,
			long delayMillis, final String... putExtras) {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent i = new Intent();
				i.setClass(YiduActivity.this, page);
				// putExtras is read as key, value pairs and must have even length. For example
				// ("id","7","mode","edit") puts id=7 and mode=edit, while an odd count makes
				// putExtras[j + 1] go out of range.
				for (int j = 0; j < putExtras.length; j = j + 2) {
					i.putExtra(putExtras[j], putExtras[j + 1]);
				}
				YiduActivity.this.startActivity(i);
				YiduActivity.this.finish();
			}
		}, delayMillis);
	}

	// 简化startActivity , 传递参数
	protected <T extends Serializable> void pushPage(
			Class<? extends Activity> page, String key, T putExtras) {
		Intent i = new Intent();
		i.setClass(YiduActivity.this, page);
		i.putExtra(key, putExtras);
		YiduActivity.this.startActivity(i);
	}

	// 简化startActivity , 传递参数
	protected void pushPage(Class<? extends Activity> page,
			String... putExtras) {
		Intent i = new Intent();
		i.setClass(YiduActivity.this, page);
		// Same pairing as the delayed form, but this activity stays open.
		for (int j = 0; j < putExtras.length; j = j + 2) {
			i.putExtra(putExtras[j], putExtras[j + 1]);
		}
		YiduActivity.this.startActivity(i);
	}

	/**
	 * Returns null both when no view has the id and when the view is not of the requested class,
	 * instead of throwing on a cast.
	 */
	protected <T> T findView(int id, Class<T> clazz) {
		T t = null;
		View v = findViewById(id);
		if (v != null && clazz.isInstance(v)) {
			t = clazz.cast(v);
		}
		return t;
	}

	protected TextView findTextView(int id) {
		return findView(id, TextView.class);
	}

	protected EditText findEditTextView(int id) {
		return findView(id, EditText.class);
	}

	protected ListView findListView(int id) {
		return findView(id, ListView.class);
	}

	protected Button findButton(int id) {
		return findView(id, Button.class);
	}

	/**
	 * Returns whether the user is logged in. When not, login() is started for this activity and
	 * the caller still gets false.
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
