/* Stand-in of the old Baidu map/location SDK surface that this app calls: no real maps or locating. */
package com.baidu.location;

/** A fix in degrees. locType 61 is a GPS fix (61, 65, 66 and 161 count as success). */
public class BDLocation {
	private final double latitude;
	private final double longitude;
	private final int locType;
	private float direction;
	private float speed;

	public BDLocation(double latitude, double longitude, int locType) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.locType = locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public int getLocType() {
		return locType;
	}

	public float getDerect() {
		return direction;
	}

	public float getSpeed() {
		return speed;
	}
}
