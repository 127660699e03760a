/*
 * Static helpers around the Baidu map and location SDKs: one lazily built BMapManager, one lazily
 * built LocationClient shared by every method here, and a record of the last fix with the time it
 * was stored. updateLocation starts that client, requests a fix and registers a one-shot listener
 * that stores the fix, unregisters itself and forwards it; getMyLocation and getLastLocTime read
 * the stored record. synLocation instead waits on its own listener and stops the client
 * afterwards. The remaining helpers build MapViews, GeoPoints and LocationData, scaling degrees by
 * 1e6 into microdegrees.
 */
package com.fentafen.bussys.map;

import android.content.Context;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.utils.CoordinateConvert;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.fentafen.os.activity.App;

import java.sql.Timestamp;
import java.util.Date;

public final class MapHelper {
	
	/**
	 * Built once with the first context passed to genMapManager; init receives a null listener.
	 */
	private static BMapManager manager;
	/**
	 * Written only by the listeners that updateLocation registers, so it stays null until one of
	 * them fires.
	 */
	private static BDLocationInfo locationInfo;
	/**
	 * Built on first use by locClient() and then shared by updateLocation, synLocation and
	 * destroy.
	 */
	private static LocationClient locClient;
	
	public static BMapManager genMapManager(Context context){
		if (manager == null) {
			manager = new BMapManager(context);
			manager.init(null);
		}
		return manager;
	}
	
	public static BDLocation getMyLocation(){
		// This only starts a request and does not wait for it, so the first call still returns
		// null.
		if (locationInfo == null) {
			updateLocation(null);
		}
		// Null until the first fix has arrived.
		return locationInfo != null ? locationInfo.location : null;
	}
	
	public static void updateLocation(){
		updateLocation(null);
	}
	/**
	 * Each call registers a new anonymous listener. Both callbacks store the fix, detach that
	 * listener and pass the stored fix to the caller's listener through onReceiveLocation,
	 * including when it came in as a POI result.
	 */
	public static void updateLocation(final BDLocationListener listener) {
		locClient().start();
		locClient().requestLocation();
		locClient().registerLocationListener(new BDLocationListener() {

			public void onReceivePoi(BDLocation bdLocation) {
				if (locationInfo != null) {
					locationInfo.updateLocation(bdLocation);
				}else {
					locationInfo = new BDLocationInfo(bdLocation);
				}
				// Unregistering makes the listener fire once, but the client itself is left
				// started.
				locClient().unRegisterLocationListener(this);
				if (listener != null) {
					listener.onReceiveLocation(locationInfo.location);
				}
			}
			
			public void onReceiveLocation(BDLocation bdLocation) {
				if (locationInfo != null) {
					locationInfo.updateLocation(bdLocation);
				}else {
					locationInfo = new BDLocationInfo(bdLocation);
				}
				locClient().unRegisterLocationListener(this);
				if (listener != null) {
					listener.onReceiveLocation(locationInfo.location);
				}
			}
		});
	}
	
	public static Date getLastLocTime(){
		return locationInfo != null ? locationInfo.updateTime : null;
	}
	
	/**
	 * The options set here apply to every user of the shared client: GPS on, bd09ll coordinates
	 * and a 10000 ms scan span.
	 */
	public static LocationClient locClient() {
		if (locClient == null) {
			locClient = new LocationClient(App.sharedApplication());
			LocationClientOption lco = new LocationClientOption();
			lco.setProdName("途安行");
			lco.setScanSpan(10000);
			lco.setOpenGps(true);
			lco.setScanSpan(10000); // 定位就会发起连续定位
			// 定位返回值：gcj02：国测局，bd09ll：标准，bd09：百度墨卡托
			lco.setCoorType("bd09ll");
			locClient.setLocOption(lco);
		}
		return locClient;
	}
	
	/**
	 * Blocks the calling thread until a fix arrives (null if it is interrupted first), then stops
	 * the shared client, so do not call it from the UI thread.
	 */
	public static BDLocation synLocation() {
		return new LocListener(locClient()).start();
	}
	
	/**
	 * A single-use waiter. start registers it, waits until a callback fills location, then
	 * unregisters it and stops the client.
	 */
	private static class LocListener implements BDLocationListener{
		private LocationClient locClient;
		private volatile BDLocation location;
		
		private LocListener(LocationClient locClient) {
			super();
			this.locClient = locClient;
		}
		public BDLocation start(){
			if (locClient == null) {
				return null;
			}else {
				locClient.start();
				locClient.requestLocation();
				locClient.registerLocationListener(this);
				// Polls every millisecond; location is volatile so the write from the callback
				// thread is seen here. An interrupt ends the wait and stays set on the
				// thread.
				while (location == null) {
					try {
						Thread.sleep(1);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						break;
					}
				}
				// Stopping here stops the same client that updateLocation relies on.
				release();
			}
			return location;
		}
		private void release(){
			locClient.unRegisterLocationListener(this);
			locClient.stop();
		}
		public void onReceiveLocation(BDLocation bdLocation) {
			// The lock and notifyAll wake any thread waiting on this object; start itself does not
			// wait, it polls the volatile field instead.
			synchronized (this) {
				this.location = bdLocation;
				notifyAll();
			}
		}
		public void onReceivePoi(BDLocation bdLocation) {
			synchronized (this) {
				this.location = bdLocation;
				notifyAll();
			}
		}
	}
	
	/**
	 * With the flag set, the input is taken as WGS84 and converted to Baidu coordinates, else it
	 * is kept as given; both fields then hold microdegrees, so a longitude near 116.4 ends up
	 * near 116400000.
	 */
	public static class GCBDPoint {
		/**
		 * The default is overwritten by every constructor.
		 */
		private boolean toGaps=true;
		private double longtitude;
		private double latitude;
		private GeoPoint geoPoint;
		
		public GCBDPoint(String longitude,String latitude){
			// Both strings go through Double.parseDouble, so null throws NullPointerException and
			// unparsable text throws NumberFormatException.
			this(Double.parseDouble(longitude),Double.parseDouble(latitude),true);
		}
		
		public GCBDPoint(String longitude,String latitude,boolean gc2gd){
			this(Double.parseDouble(longitude),Double.parseDouble(latitude),gc2gd);
		}
		
		public GCBDPoint(double longitude,double latitude,boolean gc2gd){
			this.longtitude=longitude;
			this.latitude=latitude;
			this.toGaps=gc2gd;
			init();
		}

		/**
		 * The fields are overwritten after the point is built, so a later setter changes the
		 * getters' values but not geoPoint.
		 */
		private void init(){
			if(toGaps){
				
				geoPoint=CoordinateConvert.fromWgs84ToBaidu(newGeoPoint(latitude, longtitude));
			}else{
				geoPoint=newGeoPoint(latitude, longtitude);
			}
			latitude=geoPoint.getLatitudeE6();
			longtitude=geoPoint.getLongitudeE6();
		}
		public double getLongtitude() {
			return longtitude;
		}
		public void setLongtitude(double longtitude) {
			this.longtitude = longtitude;
		}
		public double getLatitude() {
			return latitude;
		}
		public void setLatitude(double latitude) {
			this.latitude = latitude;
		}
		public GeoPoint get(){
			return geoPoint;
		}
	}

	/**
	 * For a view that is not a MapView, this returns null and configures nothing.
	 */
	public static MapView mapViewFor(View viewById, boolean builtInZoomControls,
			int level) {
		MapView mapView = null;
		if (viewById instanceof MapView) {
			mapView = MapView.class.cast(viewById);
			mapView.setBuiltInZoomControls(builtInZoomControls);// 设置启用内置的缩放控件
			mapView.getController().setZoom(level);// 设置地图zoom级别
		}
		return mapView;
	}

	public static MapView mapViewFor(View viewById) {
		// Defaults are no built-in zoom controls and zoom level 17.
		return mapViewFor(viewById, false, 17);
	}

	/**
	 * Copies the values in degrees without scaling; a null input gives null.
	 */
	public static LocationData convert(BDLocation bdl) {
		LocationData locData = null;
		if (bdl != null) {
			locData = new LocationData();
			locData.latitude = bdl.getLatitude(); // 手机当前位置纬度
			locData.longitude = bdl.getLongitude(); // 手机当前位置经度
			locData.speed = bdl.getSpeed(); // 手机当前位置速度
		}
		return locData;
	}

	/**
	 * Expects locData in degrees: a latitude of 39.9 becomes 39900000 through the 1e6 scaling, and
	 * the int cast truncates toward zero.
	 */
	public static GeoPoint convert(LocationData locData) {
		return locData != null ? new GeoPoint((int) (locData.latitude * 1e6),
				(int) (locData.longitude * 1e6)) : null;
	}

	/**
	 * Unlike convert(BDLocation), this stores values already multiplied by 1e6, so 39.9 is kept as
	 * 39900000.0.
	 */
	public static LocationData newLocationData(double latitude, double longitude) {
		LocationData locData = new LocationData();
		locData.latitude = latitude * 1e6;
		locData.longitude = longitude * 1e6;
		return locData;
	}

	public static GeoPoint newGeoPoint(double latitude, double longitude) {
		// The cast truncates, so 116.4049999 gives 116404999.
		return new GeoPoint((int)(latitude * 1e6), (int)(longitude * 1e6));
	}

	public static GeoPoint newGeoPoint(String latitude, String longitude) {
		// Returns null if either string is null; unparsable text throws NumberFormatException.
		return latitude != null && longitude != null ? newGeoPoint(Double.parseDouble(latitude), Double.parseDouble(longitude)) : null;
	}
	
	public static void destroy() {
		// Builds the shared client first if it never existed, and then stops it.
		locClient().stop();
	}
	
	/**
	 * Pairs a fix with the wall-clock time it was stored.
	 */
	private static class BDLocationInfo{
		private BDLocation location;
		private Date updateTime;
		
		public BDLocationInfo(BDLocation bdLoc) {
			updateLocation(bdLoc);
		}
		/**
		 * Synchronized so both fields are written together under this object's lock.
		 */
		public synchronized void updateLocation(BDLocation location){
			this.location = location;
			// Timestamp extends Date, so getLastLocTime hands this value back as a Date.
			this.updateTime = new Timestamp(System.currentTimeMillis());
		}
	}
}
