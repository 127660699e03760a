/* Stand-in of the old Baidu map/location SDK surface that this app calls: no real maps or locating. */
package com.baidu.mapapi;

/** Listener handed to BMapManager.init; the app passes null and the stand-in calls nothing on it. */
public interface MKGeneralListener {
}
