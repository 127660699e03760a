/*
 * Base activity that builds one shared waiting dialog on demand, sends and receives in-app notices
 * through LocalBroadcastManager, and offers toast, alert and layout helpers. A notice is an intent
 * whose action and extra keys come from three overridable getters. publicAppBroadCastNotice fills
 * that intent, and the receiver installed by readyForAppNotice reads it back and passes the id and
 * parameters to noticeDispatch, which subclasses override. A subclass must call readyForAppNotice
 * before it can receive notices. onDestroy unregisters the receiver and clears the flag, so
 * registration can happen again.
 */
package com.fenbetix.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.fenbetix.app.widget.AcWaittingDialog;
import com.fenbetix.lang.AcStrings;
import com.fenbetix.lang.Debug;

import java.io.Serializable;
import java.util.Map;

public class AcActivity extends Activity {
	public static final String APP_BROADCAST_ACTION_FILTER = "com.teamhx.app.BROADCAST_NOTICE";
	public static final String APP_BROADCAST_ID_KEY = "noticeId";
	public static final String APP_BROADCAST_PARAM_KEY = "noticeParams";
	protected Debug debug;
	protected AcWaittingDialog waittingDialog;
	protected String activityPath;
	protected BroadcastReceiver receiver;
	private boolean hasRegister=false;
	/**
	 * Creates the dialog on the first call and returns the same instance afterward; once it
	 * exists, the id overload returns it too and ignores its id.
	 */
	public AcWaittingDialog getWaittingDialog(){
		if(waittingDialog==null)
			waittingDialog = new AcWaittingDialog(this);
		return waittingDialog;
	}
	
	public AcWaittingDialog getWaittingDialog(int dialogId){
		if(waittingDialog==null)
			waittingDialog = new AcWaittingDialog(this,dialogId);
		return waittingDialog;
	}
	

	/**
	 * An id of -1 is dropped because the receiver uses -1 to mean "no id". params must be a
	 * Serializable Map implementation for the cast to succeed.
	 */
	public void publicAppBroadCastNotice(int notcieId, Map<String, Object> params) {
		if (notcieId != -1) {
			Intent action = new Intent(getAppBroadcastAction());
			action.putExtra(getAppBroadcastCodeKey(), notcieId);
			if (params != null)
				action.putExtra(getAppBroadcastParamKey(), (Serializable) params);
			LocalBroadcastManager.getInstance(this).sendBroadcast(action);
		}
	}
	/**
	 * Hook called by the receiver for each notice with a valid id; it does nothing here. params is
	 * null when the sender passed no map.
	 */
	protected void noticeDispatch(int noticeId, Object params){}
	protected void readyForAppNotice(){
		//avoid to Register duplicated
		if(hasRegister)return;
		// An anonymous receiver, so it can use this activity's overridable keys and
		// noticeDispatch; it reads the id with -1 as the default and ignores intents without one.
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				int id = intent.getIntExtra(getAppBroadcastCodeKey(), -1);
				Serializable params = null;
				if (intent.getSerializableExtra(getAppBroadcastParamKey()) != null)
					params = intent.getSerializableExtra(getAppBroadcastParamKey());
				if (id != -1)
					noticeDispatch(id, params);
			}
		};
		// The filter matches the action that publicAppBroadCastNotice sends, so this activity also
		// receives its own notices.
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(getAppBroadcastAction()));
		hasRegister=true;
	}
	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy stops notices reaching a destroyed activity;
		// resetting hasRegister lets readyForAppNotice register again.
		if(receiver!=null){
			LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
			receiver=null;
			hasRegister = false;
		}
		super.onDestroy();
	}
	
	/**
	 * Overriding these three gives a subclass a separate notice channel; sender and receiver must
	 * use the same overrides.
	 */
	protected String getAppBroadcastAction(){return APP_BROADCAST_ACTION_FILTER;}
	protected String getAppBroadcastCodeKey(){return APP_BROADCAST_ID_KEY;}
	protected String getAppBroadcastParamKey(){return APP_BROADCAST_PARAM_KEY;}
	public String getActivityPath() {
		return activityPath;
	}
	public void setActivityPath(String activityPath) {
		this.activityPath = activityPath;
	}
	public void setActivityPath(int activityResourcePath) {
		this.setActivityPath(getString(activityResourcePath));
	}
	
	/**
	 * Returns 0 when the start intent lacks the extra, so a real 0 can't be told apart from a
	 * missing value.
	 */
	public int getStartParamInt(String param) {
		return getIntent().getIntExtra(param, 0);
	}

	public String getStartParamString(String param) {
		return getIntent().getStringExtra(param);
	}
	/**
	 * Joins the arguments with AcStrings.concatStr and shows a long toast only if
	 * AcStrings.notNull accepts the result.
	 */
	public void showLong(Object... showStr) {
		String str = AcStrings.concatStr(showStr);
		if (AcStrings.notNull(str))
			Toast.makeText(this, str, (Toast.LENGTH_LONG)).show();
	}

	public void showLong(int resourceId) {
		showLong(getString(resourceId));
	}

	public void showShort(Object... showStr) {
		String str = AcStrings.concatStr(showStr);
		if (AcStrings.notNull(str))
			Toast.makeText(this, str, (Toast.LENGTH_SHORT)).show();
	}

	public void showShort(int resourceId) {
		showShort(getString(resourceId));
	}

	/**
	 * Inflates with no parent, so the root element's layout parameters are not applied.
	 */
	public View getOtherView(int viewResource) {
		return LayoutInflater.from(this).inflate(viewResource, null);
	}

	public void alertShow(String title, String text) {
		alertShow(title, text, null);
	}

	/**
	 * Both buttons share the listener, which receives DialogInterface.BUTTON_POSITIVE or
	 * BUTTON_NEGATIVE as the pressed button; with a null listener either button just dismisses the
	 * dialog.
	 */
	public void alertShow(String title, String text,
			DialogInterface.OnClickListener clickListener) {
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(title).setMessage(text)
				.setPositiveButton("确认", clickListener ) // 确定按钮
				.setNegativeButton("取消",clickListener) // 取消按钮
				.create();
		dialog.show();
	}

}
