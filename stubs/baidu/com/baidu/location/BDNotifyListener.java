/* Stand-in of the old Baidu map/location SDK surface that this app calls: no real maps or locating. */
package com.baidu.location;

/**
 * A reminder: once SetNotifyLocation is set and the listener is registered on a LocationClient,
 * the first fix within radius metres of that point calls onNotify once. The point is taken in
 * degrees, whatever coorType says.
 */
public class BDNotifyListener {
	double latitude;
	double longitude;
	float radius;
	boolean armed;

	public void SetNotifyLocation(double latitude, double longitude, float radius, String coorType) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.armed = true;
	}

	public void onNotify(BDLocation location, float distance) {
	}
}
