/* Stand-in of the old Baidu map/location SDK surface that this app calls: no real maps or locating. */
package com.baidu.location;

/** Receives the fixes of a LocationClient (onReceivePoi is never called by the stand-in). */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
