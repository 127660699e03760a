/* Stand-in of the old Baidu map/location SDK surface that this app calls: no real maps or locating. */
package com.baidu.mapapi.map;

/** The data shown by MyLocationOverlay. */
public class LocationData {
	public double latitude;
	public double longitude;
	public float direction;
	public float speed;
}
