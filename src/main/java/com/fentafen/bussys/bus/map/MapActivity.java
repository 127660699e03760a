/*
 * Shows a map of bus stations around the user's position and the bus lines that serve a tapped
 * station. On each resume, toLoc fetches a location, centres the map on it and requests nearby
 * stations with a limit of 1500. onResponseSuccess routes each finished request by comparing it
 * with the three ask objects: station results become markers, a station search fills the line
 * list, and car results become bus markers. Tapping a station marker searches by its title, and
 * the result slides the line list up. Choosing a line opens its detail page.
 */
package com.fentafen.bussys.bus.map;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.mapapi.utils.CoordinateConvert;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.entity.FanganPath;
import com.fentafen.bussys.bus.line.LineFullDetailActivity;
import com.fentafen.bussys.bus.station.StationSearchAsk;
import com.fentafen.bussys.bus.station.StationSearchParam;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.map.MapHelper;
import com.fentafen.bussys.map.YiDuLocationWapper;
import com.fentafen.bussys.map.overlay.YiduItemOverlay;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapActivity  extends YiduHttpActivity implements YiduItemOverlay.OnItemOverlayTapListener {

	
	
	/**
	 * Popup label, inflated on the first station tap and then moved between markers rather than
	 * recreated; bufferName is the text view inside it, and the car overlay's tap listener reuses
	 * both.
	 */
	private View view;
	private HeaderHelper header;
	private MapView mapView;
	/**
	 * Request objects are matched by identity in onResponseSuccess, so each must remain the single
	 * instance for its kind of request.
	 */
	private GeoSearchAsk geoSearchAsk=new GeoSearchAsk(this);
	private Button location;
	private YiduItemOverlay itemsOverlay;
	private MyLocationOverlay myLocationOverlay;

	/**
	 * 地图页面中的TextView
	 */
	private TextView bufferName = null;
	
	/**
	 * Latest car result, set only when carAsk answers and then read by showCars.
	 */
	private GeoCarEntityList geoCar;
	final GeoCarAsk carAsk=new GeoCarAsk(this);
	final StationSearchAsk stationSearchAsk=new StationSearchAsk(this);
	
	
	/**
	 * 存放覆盖物的
	 */
	private MyOverlay mOverlay = null;
	
    /**
     * 气泡对应的TextView
     */
    private TextView popupText = null;
    /**
     * 覆盖物列表
     */
    private ArrayList<OverlayItem> mItems = null;
    
    private View viewCache = null;
    private View popupInfo = null;
    /**
     * 当前点击的item
     */
    private OverlayItem mCurItem = null;
    private PopupOverlay pop = null;
    
    
    /**
     * 返回的周边公交站点信息
     */
    private List<GeoSearchEntity> geoSearchEntities = null;
    
    
    /**
     * 添加覆盖物
     */
    
    private void addOverlays(List<GeoSearchEntity> geos){
    	// A null or empty result list leaves the markers from the previous search on the map.
    	if(geos != null && geos.size() != 0){
    		initOverlay(geos);
    	}
    }
    
    
    /**
	    * 覆盖物的内部类
	    */
		public class MyOverlay extends ItemizedOverlay {
		public MyOverlay(Drawable defaultMarker, MapView mapView) {
				super(defaultMarker, mapView);
			}
		
		@Override
		public boolean onTap(int index) {
			// The item title is the station name set in initOverlay, so it doubles as the search
			// key.
			OverlayItem item = getItem(index);
			// 以站点名称查询经过该站点的线路
			StationSearchParam stationSearchParam = new StationSearchParam();
			stationSearchParam.setName(item.getTitle());
			stationSearchAsk.ask(stationSearchParam);
			return true;
		}
		@Override
		public boolean onTap(GeoPoint pt, MapView mMapView) {
			// Taps on empty map area are not consumed, so the map and other overlays still receive
			// them.
			return false;
		}
		
		
	}
	    
	
	//初始化overlay的数据
		public void initOverlay(List<GeoSearchEntity> geos) {
			/**
			 * 创建自定义覆盖物
			 */
			// The overlay of the previous search leaves the map.
			mapView.getOverlays().remove(mOverlay);
			// A fresh overlay per result set, so markers from an older search never mix with the
			// new ones.
			mOverlay = new MyOverlay(getResources().getDrawable(R.drawable.cell_poi_point), mapView);
			if(geos != null && geos.size() != 0){
				//overlay item添加数据
				//item  经纬度点
				//icon overlay图标对应的Drawable
				//title overlay文本描述
				
				GeoPoint curlPoint = null;
				for(int i = 0 ; i < geos.size() ;i++){
					//将坐标点的数据进行转换
					 curlPoint = CoordinateConvert.fromWgs84ToBaidu(new GeoPoint((int)(Double.parseDouble(geos.get(i).getLat()) * 1E6),(int)(Double.parseDouble(geos.get(i).getLon()) * 1E6)));
					// The station name becomes the item title, which onTap later uses as the
					// search key; the snippet stays empty.
					OverlayItem overlayItem = new OverlayItem(curlPoint,geos.get(i).getBusStationName(),"");
					overlayItem.setMarker(getResources().getDrawable(R.drawable.cell_poi_point));
					mOverlay.addItem(overlayItem);
				}
				//将获取的返回值进行记录
				this.geoSearchEntities = geos;
				// Keeps a separate copy of the overlay's items alongside the entities they were
				// built from.
				mItems = new ArrayList<OverlayItem>();
				mItems.addAll(mOverlay.getAllItem());
				mapView.getOverlays().add(mOverlay);
				mapView.refresh();
				// Popup views are inflated again for every non-empty result set.
				viewCache = getLayoutInflater().inflate(R.layout.custom_text_view, null);
				popupInfo = viewCache.findViewById(R.id.popinfo);
				popupText = (TextView) viewCache.findViewById(R.id.textcache);
				
			}
			
		}

	private void askGeoStations(double longtitude, double latitude,double lim) {
		 GeoSearchParam param=new GeoSearchParam();
		 /**
		  * 由于定位的坐标是gps的坐标，需要将其转化为百度的坐标体系
		  */
		  GeoPoint geopoint = CoordinateConvert.fromWgs84ToBaidu(new GeoPoint((int)(latitude * 1E6), (int)(longtitude * 1E6)));
		  // The converted point only measures the datum shift; below, that shift is subtracted
		  // from the input instead of added. For example, longitude 100.000 converting to 100.006
		  // gives 2*100.000-100.006 = 99.994, so the server receives the input moved the opposite
		  // way.
		  double lng = (geopoint.getLongitudeE6() / 1E6) ;
		  double lat = (geopoint.getLatitudeE6() / 1E6);
		  /**
		   * 通过百度坐标转回纬度经度
		   */
		  double gpsLng=2*longtitude-lng;
		  double gpsLat=2*latitude-lat;
		  param.setLatitude(String.valueOf(gpsLat));
		  param.setLongitude(String.valueOf(gpsLng));
		  // Coordinates and limit are all sent as text.
		  param.setLim(String.valueOf(lim));
		  geoSearchAsk.ask(param);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, which inflates the layout that holds the map view.
		MapHelper.genMapManager(getApplicationContext());
		setContentView(R.layout.bus_map_view);
		
		header=HeaderHelper.helper(this);
		header.getTextView().setText("周边");
		header.getLeft().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onHide();
			}
		});
		header.backAble();
		header.getRight().setVisibility(View.GONE);
		
		
		mapView=MapHelper.mapViewFor(findViewById(R.id.bmapsView),true,17);
		mapView.setVisibility(View.VISIBLE);
		
		location=findView(R.id.button1, Button.class);
		location.setVisibility(View.VISIBLE);
		location.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toLoc();
			}
		});
		
		findView(R.id.linelist, ListView.class).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				 
				// arg2 indexes the lines of the last station search, which is the list the adapter
				// was built from in the same order, so the positions match.
				FanganPath select=stationSearchAsk.getEntity().getLines().get(arg2);
				
				// Extras are passed as alternating key and value arguments.
				pushPage(LineFullDetailActivity.class, "runPathId",select.getRunPathId()
						,"runPathName",select.getRunPathName()
						,"selStationId",select.getCurName()
						,"isShangxing","true");
				
			}
		});
		/**
		 * 添加item监听器（实际上是overlay监听器）
		 */
		itemsOverlay = new YiduItemOverlay(getResources().getDrawable(R.drawable.cell_poi_point), mapView);
		// Taps on this overlay are handled by the activity's own onTap.
		itemsOverlay.setListener(this);
		myLocationOverlay=new MyLocationOverlay(mapView);
		mapView.getOverlays().add(itemsOverlay);
		mapView.getOverlays().add(myLocationOverlay);
	}

	//隐藏下方数据
	private void onHide() {
		header.leftVisible(View.VISIBLE);
		header.rightVisible(View.INVISIBLE);
		// The list is made invisible first; the slide-out animation then plays over that state.
		findView(R.id.linelist, ListView.class).setVisibility(View.INVISIBLE);
		findView(R.id.linelist, ListView.class).startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_down));
	}

	private void onShow() {
		header.leftVisible(View.INVISIBLE);
		header.rightVisible(View.VISIBLE);
		// While the list is shown, the right header button becomes a close button that hides it
		// again.
		header.getRight().setImageResource(R.drawable.map_guanbi_bg);
		header.getRight().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onHide();
			}
		});
		findView(R.id.linelist, ListView.class).setVisibility(View.VISIBLE);
		findView(R.id.linelist, ListView.class).startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_up));
	}

	@Override
	protected void onDestroy() {
		
		// The map view is released before the activity's own teardown.
		mapView.destroy();
		super.onDestroy();
	}
	
	@Override
	public void onResponseSuccess(Mvc t) {
		super.onResponseSuccess(t);
		// Each ask reports back through this one callback, so the sender decides which branch
		// runs.
		if(t==carAsk){
			geoCar=carAsk.getEntity();
			showCars();
		}else if(t==geoSearchAsk){
			GeoSearchEntityList lists=geoSearchAsk.getEntity();
			addOverlays(lists.getArray());
		}else if(t==stationSearchAsk){
			ListView listView=(ListView) findViewById(R.id.linelist);
			List<Map<String,String>> datas=new ArrayList<Map<String,String>>();
			// Each line becomes a row map whose keys match the from-array of the adapter below.
			for(FanganPath fp:stationSearchAsk.getEntity().getLines()){
				Map<String,String> render=new HashMap<String, String>();
				render.put("scheme", fp.getStartName());
				render.put("line", fp.getRunPathName());
				render.put("info", fp.getEndName());
				render.put("cur", fp.getCurName());
				render.put("tag", fp.getRunPathId());
 				datas.add(render);
			}
			// The key array and the view-id array are parallel: the n-th key fills the n-th view.
			SimpleAdapter adapter=new SimpleAdapter(this,datas,R.layout.bus_sts_list_render
					,new String[]{"scheme","line","info","cur","tag"},new int[]{
					R.id.list_scheme,
					R.id.list_line,
					R.id.list_info,
					R.id.list_cur,
					R.id.tag
			});
			
			listView.setAdapter(adapter);
			
			// The list slides in only after its adapter is set, so it never appears empty.
			onShow();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		// Location is requested half a second after resume rather than at once, through a Handler
		// bound to the main thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				toLoc();
			}
		},500);
	}
	private YiduItemOverlay carsItems;
	
	@Override
	public boolean onTap(OverlayItem item, int index,YiduItemOverlay.ItemOverlayMappingAble ov) {
		
			// The popup is built once and reused on every later tap.
			if(view==null){
				view=LayoutInflater.from(this).inflate(R.layout.tiptext, null);
				view.setBackgroundResource(R.drawable.pop);
				bufferName=(TextView) view.findViewById(R.id.tv_name);
				bufferName.setTextColor(Color.WHITE);
			}
			// Removing before adding keeps a single copy of the popup on the map when it moves
			// between markers.
			mapView.removeView(view);
			bufferName.setText(item.getTitle());
			// The popup sits bottom-centred on the marker point, offset 15 pixels upward so it
			// does not cover the icon.
			mapView.addView(view, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT
					,MapView.LayoutParams.WRAP_CONTENT
					,item.getPoint()
					,0,-15,
					MapView.LayoutParams.BOTTOM_CENTER));
				
			header.setText(item.getTitle());
			mapView.getController().animateTo(item.getPoint());

		// Besides showing the popup, each tap searches the lines through this station, whose
		// answer fills and shows the list.
		StationSearchParam stationSearchParam = new StationSearchParam();
		stationSearchParam.setName(item.getTitle());
		stationSearchAsk.ask(stationSearchParam);
		return true;
	}

	/**
	 * Only clicks on the popup container start a search, using the name shown in its label.
	 */
	public void onClick(View view) {
		if (view.getId()==R.id.ll_pop){
			// 得到地名
			TextView textView = (TextView) view.findViewById(R.id.tv_name);
			String name = textView.getText().toString();
			StationSearchParam stationSearchParam = new StationSearchParam();
			stationSearchParam.setName(name);
			stationSearchAsk.ask(stationSearchParam);
		}
	}

	private void searchGpsCarFor(GeoSearchEntity ge) {
		if(ge!=null){
			LoadingView.showLoading("正在为您查询该站点的车辆GPS信息...", this);
			carAsk.ask(new GeoCarParam(ge.getBusStationId()));
		}
	}

	private void showCars() {
		 // Any station popup is taken down before the car markers are drawn.
		 mapView.removeView(view);
		if(geoCar!=null){
			if(geoCar.getArray()!=null&&geoCar.getArray().size()!=0) {
				List<Overlay> lays = mapView.getOverlays();
				// The car overlay and its tap listener are created once and reused for later
				// results.
				if (carsItems == null) {
					carsItems = new YiduItemOverlay(getResources().getDrawable(R.drawable.bus_on), mapView);
					carsItems.setListener(new YiduItemOverlay.OnItemOverlayTapListener() {
						@Override
						public boolean onTap(OverlayItem item, int index, YiduItemOverlay.ItemOverlayMappingAble ov) {
							mapView.removeView(view);
							bufferName.setText(item.getTitle());
							mapView.addView(view, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT
									, MapView.LayoutParams.WRAP_CONTENT
									, item.getPoint()
									, 0, -15,
									MapView.LayoutParams.BOTTOM_CENTER));
							mapView.getController().animateTo(item.getPoint());
							return true;
						}
					});
				}
				// Old car markers are cleared so that each response shows only the current cars.
				carsItems.reset();
				for (GeoCarEntity car : geoCar.getArray()) {
					carsItems.addData(car);
				}
				// The overlay is added to the map list each time cars arrive.
				lays.add(carsItems);
				mapView.refresh();
			}
		}
	}


	private void toLoc(){
		// The location arrives asynchronously; every step that depends on it runs inside
		// OnLocationed.
		YiDuLocationWapper.getLocData(new YiDuLocationWapper.OnLocationedListener() {
			@Override
			public void OnException(String msg) { LoadingView.showLoading(msg, MapActivity.this);}
			@Override
			public void OnLocationed(BDLocation bdLocation) {
				LocationData locationData = new LocationData();
				locationData.latitude = bdLocation.getLatitude();
				locationData.longitude = bdLocation.getLongitude();
				locationData.direction = bdLocation.getDerect();
				myLocationOverlay.setData(locationData);
				mapView.refresh();
				// The map is centred on the location exactly as received, scaled to micro-degrees.
				mapView.getController().animateTo(new GeoPoint((int)(locationData.latitude* 1e6), (int)(locationData.longitude *  1e6)));
				// Longitude comes first here, matching askGeoStations' parameter order.
				askGeoStations(bdLocation.getLongitude(), bdLocation.getLatitude(),1500);
			}
		});
	}
}
