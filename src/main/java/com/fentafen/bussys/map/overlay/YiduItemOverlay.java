/*
 * Keeps map markers for a Baidu map overlay and sends marker taps to a listener. Markers are
 * stored as OverlayItem objects in GeoList, which size and createItem expose to the base overlay.
 * The mapping overload of addData also records the source object in items, so onTap can pass the
 * tapped marker, its index and that object to the listener. reset clears both lists together.
 */
package com.fentafen.bussys.map.overlay;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class YiduItemOverlay extends ItemizedOverlay<OverlayItem> {
	/**
	 * Backing list for the overlay; its order sets the index used by createItem and onTap.
	 */
	private List<OverlayItem> GeoList = new ArrayList<OverlayItem>();
	private MapView mapView = null;
	
	private OnItemOverlayTapListener listener;
	/**
	 * Created lazily on the first mapped add, so it stays null if only the raw addData overload is
	 * used.
	 */
	public List<ItemOverlayMappingAble> items;
	
	public interface OnItemOverlayTapListener{
		public boolean onTap(OverlayItem oi,int index , ItemOverlayMappingAble baseDomianObj);
	}
	
	public interface ItemOverlayMappingAble {
		public Drawable drawMaker();

		public GeoPoint geoPoint();

		public String geoTitle();

		public String snippetString();
	}
	
	
	public OnItemOverlayTapListener getListener() {
		return listener;
	}

	public void setListener(OnItemOverlayTapListener listener) {
		this.listener = listener;
	}

	public MapView getMapView() {
		return mapView;
	}

	public void setMapView(MapView mapView) {
		this.mapView = mapView;
	}

	public YiduItemOverlay(Drawable marker, MapView mapView) {
		super(marker, mapView);
		this.mapView = mapView;
	}
	
	
	public void addData(GeoPoint geoPoint,String title,String snippet,Drawable marker){
		OverlayItem oi = new OverlayItem(geoPoint, title, snippet);
		oi.setMarker(marker);
		GeoList.add(oi);
	}
	
	public void addData(ItemOverlayMappingAble item){
		// Items without a point are skipped entirely, so they get no marker and no entry in items.
		if (item != null && item.geoPoint() != null) {
			if(items == null)
				items = new ArrayList<ItemOverlayMappingAble>();
			items.add(item);
			addData(item.geoPoint(), item.geoTitle(), item.snippetString(), item.drawMaker());
		}
	}

	@Override
	protected boolean onTap(int index) {
		boolean result = false;
		if (listener != null && GeoList != null && index >= 0 && index < GeoList.size()) {
			ItemOverlayMappingAble baseDomianObj = null;
			// The listener receives a domain object only when items has an entry at this index;
			// otherwise it gets null.
			if(items != null && items.size() > index){
				baseDomianObj = items.get(index);
			}
			result= listener.onTap(GeoList.get(index),index,baseDomianObj);
		} else {
			result = super.onTap(index);
		}
		return result;
	}

	@Override
	protected OverlayItem createItem(int i) {
		return GeoList.get(i);
	}
	

	
	public void reset(){
		GeoList.clear();
		if(items != null)
			items.clear();
	}

	@Override
	public int size() {
		return GeoList.size();
	}

}
