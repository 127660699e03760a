/* Stand-in of the old Baidu map/location SDK surface that this app calls: no real maps or locating. */
package com.baidu.mapapi.map;

/** Base of everything kept in MapView.getOverlays(); draws nothing. */
public class Overlay {
}
