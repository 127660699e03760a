/*
 * A shared helper that remembers a default MapView and a cached MyLocationOverlay, and keeps the
 * user's position marker on a map up to date. updateMyOverlay looks up the overlay, reusing the
 * cached one while the map still holds it, and adds one if it is absent. It then sets the new
 * LocationData, refreshes the map and animates to that point. The overloads without a MapView use
 * the map last passed to help(), which is null until help() is called; in that case they do
 * nothing or return null.
 */
package com.fentafen.bussys.map;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.Overlay;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;

public final class MapViewHelper {

	private static MapViewHelper helper;
	private MyLocationOverlay myOverlay;
	private MapView defaultMap;

	public static MapViewHelper getInstance() {
		// Created lazily; every caller shares the same instance.
		return helper != null ? helper : (helper = new MapViewHelper());
	}
	
	/**
	 * Returns the first MyLocationOverlay in the map's overlay list, subclasses included. It
	 * returns null for a null map, an empty list or no match.
	 */
	public MyLocationOverlay findMyOverlay(MapView mv) {
		MyLocationOverlay myOverlay = null;
		List<Overlay> ols = mv == null ? null : mv.getOverlays();
		if (ols != null && ols.size() > 0) {
			Iterator<Overlay> it = ols.iterator();
			while(it.hasNext()){
				Overlay ol = it.next();
				if (ol instanceof MyLocationOverlay) {
					myOverlay = MyLocationOverlay.class.cast(ol);
					break;
				}
			}
		}
		return myOverlay;
	}

	public MyLocationOverlay getMyOverlay() {
		return getMyOverlay(getDefaultMap());
	}
	
	public MyLocationOverlay getMyOverlay(MapView mv) {
		if (mv == null) {
			return null;
		}
		// The cached overlay is looked up again when it is not on this map.
		if (this.myOverlay == null || !mv.getOverlays().contains(this.myOverlay)) {
			// The cache is replaced even with null, so a map without the overlay clears it.
			setMyOverlay(findMyOverlay(mv));
		}
		return this.myOverlay;
	}

	public void setMyOverlay(MyLocationOverlay myOverlay) {
		this.myOverlay = myOverlay;
	}

	public MapView getDefaultMap() {
		return defaultMap;
	}

	public MapViewHelper help(MapView mapView) {
		this.defaultMap = mapView;
		return this;
	}
	
	public void updateMyOverlay(LocationData locationData) {
		updateMyOverlay(locationData, getDefaultMap());
	}
	
	/**
	 * 更新当前用户位置的Overlay
	 * @param locationData
	 * @param mv 
	 */
	public void updateMyOverlay(LocationData locationData, MapView mv) {
		if (mv != null && locationData != null) {// 设置定位数据
			MyLocationOverlay myOverlay = getMyOverlay(mv);
			
			// addMyOverlays always leaves an overlay on a non-null map, so this second lookup
			// finds it.
			if (myOverlay == null) {
				addMyOverlays(mv, MyLocationOverlay.class);
				myOverlay = getMyOverlay(mv);
			}
			myOverlay.setData(locationData);// 更新图层数据执行刷新后生效
			mv.refresh();// 更新地图
			// MapHelper.convert multiplies by 1e6, so locationData should hold degrees, as
			// MapHelper.convert(BDLocation) produces.
			mv.getController().animateTo(MapHelper.convert(locationData));// 移动到指定的位置
		}
	}

	public void addMyOverlays(Class<? extends MyLocationOverlay> overlayClass) {
		addMyOverlays(getDefaultMap(), overlayClass);
	}

	public void addMyOverlays(MapView mv,
			Class<? extends MyLocationOverlay> overlayClass) {
		if (mv == null) {
			return;
		}
		// A null class falls back to the base overlay type.
		if (overlayClass == null) {
			overlayClass = MyLocationOverlay.class;
		}

		MyLocationOverlay myOverlay = getMyOverlay(mv);

		if (myOverlay == null) {
			try {
				// The class needs a public constructor that takes a MapView. Any reflective
				// failure is printed, and the base overlay is built instead.
				myOverlay = overlayClass.getConstructor(MapView.class)
						.newInstance(mv);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			if (myOverlay == null) {
				myOverlay = new MyLocationOverlay(mv);
			}
			// The overlay is added only when the map had no MyLocationOverlay, so repeated calls
			// do not stack them.
			mv.getOverlays().add(myOverlay);// 添加定位图层
		}
	}
}
