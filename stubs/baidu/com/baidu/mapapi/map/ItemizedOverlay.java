/* Stand-in of the old Baidu map/location SDK surface that this app calls: no real maps or locating. */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * An overlay of markers. Items reach the map only through size() and createItem(int), which
 * subclasses may override; a tap on the map (MapView.tap) finds the item at the tapped point and
 * calls onTap(int), else onTap(GeoPoint, MapView).
 */
public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	/** A tap hits the nearest item within this many microdegrees on each axis (about 50 m). */
	static final int TAP_RADIUS_E6 = 500;

	private final ArrayList<Item> items = new ArrayList<Item>();
	private final Drawable defaultMarker;
	private final MapView mapView;

	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		this.defaultMarker = defaultMarker;
		this.mapView = mapView;
	}

	@SuppressWarnings("unchecked")
	public void addItem(OverlayItem item) {
		items.add((Item) item);
	}

	protected Item createItem(int i) {
		return items.get(i);
	}

	public int size() {
		return items.size();
	}

	public Item getItem(int i) {
		return createItem(i);
	}

	public ArrayList<Item> getAllItem() {
		ArrayList<Item> all = new ArrayList<Item>();
		for (int i = 0; i < size(); i++)
			all.add(createItem(i));
		return all;
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}

	/** Index of the item nearest the point within TAP_RADIUS_E6, or -1. */
	int hitIndex(GeoPoint point) {
		int best = -1;
		long bestDistance = Long.MAX_VALUE;
		for (int i = 0; i < size(); i++) {
			GeoPoint p = createItem(i).getPoint();
			if (p == null)
				continue;
			long dLat = Math.abs((long) p.getLatitudeE6() - point.getLatitudeE6());
			long dLon = Math.abs((long) p.getLongitudeE6() - point.getLongitudeE6());
			if (dLat <= TAP_RADIUS_E6 && dLon <= TAP_RADIUS_E6 && dLat + dLon < bestDistance) {
				best = i;
				bestDistance = dLat + dLon;
			}
		}
		return best;
	}
}
