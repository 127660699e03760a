/*
 * Wraps one shared Baidu LocationClient for two jobs: a single location lookup answered through
 * OnLocationedListener, and an arrival alert that posts a notification from onNotify. getLocData
 * answers from a fix requested under 30 seconds ago, or else creates and starts the client and
 * requests a new fix. onReceiveLocation reports a success for certain loc types and a failure
 * message for the rest, clears the listener, and stops the client unless an alert is pending. The
 * has flag, set by notifyLocation and cleared by onNotify, decides whether the client may stop.
 */
package com.fentafen.bussys.map;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.BDNotifyListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fentafen.bussys.R;
import com.fentafen.os.activity.App;

public class YiDuLocationWapper extends BDNotifyListener implements
		BDLocationListener {

	/**
	 * Built once by create(), which also registers the shared instance for both location and
	 * notify callbacks.
	 */
	private static LocationClient mLocationClient = null;
	/**
	 * The last successful fix; together with locTime it decides whether getLocData can answer
	 * without a new request.
	 */
	private static BDLocation locData = null;
	/**
	 * Holds at most one pending caller, so a newer getLocData call replaces one that has not been
	 * answered yet.
	 */
	private static OnLocationedListener onLocationedListener = null;
	/**
	 * Set when loc() sends the request, not when the fix arrives, so the 30-second window counts
	 * from the request.
	 */
	private static long locTime = 0;//定位时间
	/**
	 * The instance that create() registers, so the has flag read in the callbacks belongs to this
	 * object.
	 */
	public static YiDuLocationWapper yiDuLocationWapper = new YiDuLocationWapper();

	public static LocationClient create() {
		if (mLocationClient == null) {
			mLocationClient = new LocationClient(App.globalContext());
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);    // 打开gps
			option.setAddrType("all");
			option.setCoorType("bd09ll");     // 设置坐标类型
			option.setScanSpan(1000);   // 设置定位间隔，单位毫秒
			option.disableCache(true);  // 禁止启用缓存
			
			//可选，设置POI查询条数
			option.setPoiNumber(5);
			
			//可选，设置POI查询距离
			option.setPoiDistance(500);
			
			//可选，设置是否需要返回位置POI信息
			option.setPoiExtraInfo(true);
			mLocationClient.setLocOption(option);
			mLocationClient.registerLocationListener(yiDuLocationWapper);
			mLocationClient.registerNotify(yiDuLocationWapper);	
		}
		return mLocationClient;
	}
	
	/**
	 * Requires create() to have run first, since mLocationClient is null until then.
	 */
	public static LocationClient loc(){
		if(!mLocationClient.isStarted()){
			mLocationClient.start();
		}
		locTime = System.currentTimeMillis();   // 当前时间单位毫秒 1000 = 1秒
		mLocationClient.requestLocation();
		return mLocationClient;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null result triggers another request and leaves the listener pending.
		if (location == null)
			mLocationClient.requestLocation();
		else {
			// 定位成功的结果类型
			switch (location.getLocType()) {
			// Only these four loc types count as success; any other type sends the fixed failure
			// message.
			case 61:
			case 65:
			case 66:
			case 161:
				locData = location;
				if (onLocationedListener != null)
					onLocationedListener.OnLocationed(locData);
				break;
			default:
				if (onLocationedListener != null)
					onLocationedListener.OnException("网络异常，定位失败。");
			}
			// Cleared after either outcome, so later fixes from a running client reach no caller.
			onLocationedListener = null;
			// While an arrival alert is pending the client keeps running; otherwise it stops after
			// each answer.
			if(!has)
			mLocationClient.stop();
		}
	}

	@Override
	public void onReceivePoi(BDLocation arg0) {
		
	}

	public static void getLocData(OnLocationedListener onLocationedListener) {
		YiDuLocationWapper.onLocationedListener = onLocationedListener;
		// For example, a fix requested 20000 ms ago is reused; at 30000 ms or more, or with no fix
		// yet, a new request is sent.
		if (locData != null
				&& System.currentTimeMillis() - locTime < 30000L) {
			// Answered here, so a later fix does not call it again.
			YiDuLocationWapper.onLocationedListener = null;
			onLocationedListener.OnLocationed(locData);
		} else {
			// create() does nothing once the client exists, and loc() starts it only if it is
			// stopped.
			create();
			loc();
		}
	}


	public interface OnLocationedListener {
		public void OnLocationed(BDLocation locData);

		public void OnException(final String msg);
	}
	
	private boolean has = false;
	
	/**
	 * y is passed to GCBDPoint as the longitude and x as the latitude, converted from WGS84, and
	 * the point's microdegree values are then handed to SetNotifyLocation.
	 */
	public void notifyLocation(String x,String y){
		//1.创建定位
		create();
        if (!mLocationClient.isStarted()) {
           // 未开启，则开启定位
           mLocationClient.start(); 
        }
        //2.创建百度地图管理器
        MapHelper.genMapManager(App.globalContext());
        //3.设置定位监听
        has = true;
        //提醒经纬度
        MapHelper.GCBDPoint bPoint = new MapHelper.GCBDPoint(y, x);
        SetNotifyLocation(bPoint.getLatitude(),bPoint.getLongtitude(), 300, "bd09ll");
	}

	//当前位置在设置的提醒范围内时用会调用此接口
	@Override
	public void onNotify(BDLocation mlocation, float distance) {
		// Clears the flag and stops the client, so later location answers go back to stopping it
		// after each fix.
		has = false;
		if (mLocationClient.isStarted()) {
			// 停止定位
			mLocationClient.stop();
		}
		// 获取手机自带通知服务
		NotificationManager mNotificationManager = (NotificationManager) App
				.globalContext().getSystemService(
						Context.NOTIFICATION_SERVICE);
		// 创建一个通知实例
		Notification notification = new Notification();
		// 设置当时间片断来的时候，图标显示
		notification.icon = R.drawable.ic_launcher;
		// 点击后自动清除通知
		notification.flags = Notification.FLAG_AUTO_CANCEL;

		// Wraps an empty Intent, with the current activity as the context, request code 0 and
		// flags 0.
		PendingIntent pendIntent = PendingIntent.getActivity(
				App.getCurrentActivity(), 0,

				new Intent(), 0);

		notification.tickerText = "途安行-到站提醒";

		// 这里是设置默认通知效果的，有Light,震动、声音等等，如果想要自定义得去掉这行

		notification.defaults = Notification.DEFAULT_ALL;

		
		notification.setLatestEventInfo(App.getCurrentActivity(),
				"途安行-到站提醒", "您快要到站了，请做好下车准备",pendIntent);

		// The id is always 0, so a repeat alert replaces the earlier notification instead of
		// adding another.
		mNotificationManager.notify(0, notification);
	}
	
}
