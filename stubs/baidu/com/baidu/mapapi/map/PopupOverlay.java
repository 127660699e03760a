/* Stand-in of the old Baidu map/location SDK surface that this app calls: no real maps or locating. */
package com.baidu.mapapi.map;

/** Used by the app as a type only. */
public class PopupOverlay extends Overlay {
}
