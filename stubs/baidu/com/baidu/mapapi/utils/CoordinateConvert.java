/* Stand-in of the old Baidu map/location SDK surface that this app calls: no real maps or locating. */
package com.baidu.mapapi.utils;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Not the real WGS84-to-Baidu conversion: a fixed offset (LAT_OFFSET_E6, LON_OFFSET_E6 microdegrees)
 * is added. The app's callers undo it as 2p - f(p), which with a fixed offset is exactly p - offset.
 */
public class CoordinateConvert {
	public static final int LAT_OFFSET_E6 = 6000;
	public static final int LON_OFFSET_E6 = 6500;

	public static GeoPoint fromWgs84ToBaidu(GeoPoint p) {
		return p == null ? null
				: new GeoPoint(p.getLatitudeE6() + LAT_OFFSET_E6, p.getLongitudeE6() + LON_OFFSET_E6);
	}
}
