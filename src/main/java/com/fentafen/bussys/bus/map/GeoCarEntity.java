/*
 * Holds one vehicle's GPS report, read from JSON as strings, and adapts it for a map overlay.
 * geoPoint converts lat and lon through MapHelper, the title is the number plate, there is no
 * snippet, and the marker is the poi_icon_b drawable.
 */
package com.fentafen.bussys.bus.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.fentafen.bussys.R;
import com.fentafen.bussys.map.MapHelper;
import com.fentafen.bussys.map.overlay.YiduItemOverlay;
import com.fentafen.mvc.JsonAble;
import com.fentafen.os.activity.App;

public class GeoCarEntity implements JsonAble, YiduItemOverlay.ItemOverlayMappingAble {

	/**
	 * Every value is a string, including the coordinates and the time. The coordinates are
	 * converted only when geoPoint is called.
	 */
	private String simno;
	private String lon;
	private String numberPlate;
	private String gpsTime;
	private String outstate;
	private String lat;
	private String busStationName;
	private String busStationId;

	public String getSimno() {
		return simno;
	}

	public void setSimno(String simno) {
		this.simno = simno;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getNumberPlate() {
		return numberPlate;
	}

	public void setNumberPlate(String numberPlate) {
		this.numberPlate = numberPlate;
	}

	public String getGpsTime() {
		return gpsTime;
	}

	public void setGpsTime(String gpsTime) {
		this.gpsTime = gpsTime;
	}

	public String getOutstate() {
		return outstate;
	}

	public void setOutstate(String outstate) {
		this.outstate = outstate;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getBusStationName() {
		return busStationName;
	}

	public void setBusStationName(String busStationName) {
		this.busStationName = busStationName;
	}

	public String getBusStationId() {
		return busStationId;
	}

	public void setBusStationId(String busStationId) {
		this.busStationId = busStationId;
	}

	@Override
	public GeoPoint geoPoint() {
		return MapHelper.newGeoPoint(lat, lon);
	}

	@Override
	public String geoTitle() {
		return this.numberPlate;
	}

	@Override
	public String snippetString() {
		return null;
	}

	@Override
	public Drawable drawMaker() {
		// Loads the icon through the current activity's resources, so an activity must be current
		// when the overlay asks for the marker.
		return App.getCurrentActivity().getResources()
				.getDrawable(R.drawable.poi_icon_b);
	}

}
