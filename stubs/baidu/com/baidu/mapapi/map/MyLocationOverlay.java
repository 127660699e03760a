/* Stand-in of the old Baidu map/location SDK surface that this app calls: no real maps or locating. */
package com.baidu.mapapi.map;

/** The "you are here" overlay: keeps the last data set on it. */
public class MyLocationOverlay extends Overlay {
	private final MapView mapView;
	private LocationData data;

	public MyLocationOverlay(MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(LocationData data) {
		this.data = data;
	}
}
