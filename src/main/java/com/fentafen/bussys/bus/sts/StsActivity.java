/*
 * Screen for finding bus routes between two named stops. The search button sends both trimmed
 * names through stsAsk. The location button gets a device fix, converts it and sends it through
 * geoSearchAsk. Both requests report back to this activity, and onResponseSuccess tells them apart
 * by identity. Route results fill the list through loadDatas. Nearby-stop results open a picker
 * that fills the start field. Tapping a route row opens the line detail page using the entry at
 * the same position in stsAsk's entity.
 */
package com.fentafen.bussys.bus.sts;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.utils.CoordinateConvert;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.entity.FanganPath;
import com.fentafen.bussys.bus.line.LineFullDetailActivity;
import com.fentafen.bussys.bus.map.GeoSearchAsk;
import com.fentafen.bussys.bus.map.GeoSearchEntity;
import com.fentafen.bussys.bus.map.GeoSearchEntityList;
import com.fentafen.bussys.bus.map.GeoSearchParam;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.map.YiDuLocationWapper;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.Alert;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StsActivity extends YiduHttpActivity {
	/**
	 * Both requesters take this activity as their listener, so their replies arrive in
	 * onResponseSuccess.
	 */
	private StsAsk stsAsk = new StsAsk(this);
	private GeoSearchAsk geoSearchAsk = new GeoSearchAsk(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_sts_activity);
		HeaderHelper the = HeaderHelper.helper(this);
		the.setText("站到站查询");
		the.rightVisible(View.INVISIBLE);
		the.backAble();
		Button search = (Button) findViewById(R.id.bus_search);
		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String startName = ((EditText)findViewById(R.id.editText1)).getText().toString().trim();
				String endName = ((EditText)findViewById(R.id.editText2)).getText().toString().trim();
				// If either field is blank after trimming, the click ends with no request and no
				// message; a name made only of spaces counts as blank.
				if(startName.length() == 0 || endName.length() == 0) {
					return;
				}
				((ListView)findViewById(R.id.bus_list)).setAdapter(null);
				StsParam stsParam = new StsParam();
				stsParam.setStart(startName);
				stsParam.setEnd(endName);
				stsAsk.ask(stsParam);
				hideKeyBorad();
			}
		});
		
		ImageView loc = (ImageView) findViewById(R.id.bus_loc_btn);
		loc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				YiDuLocationWapper.getLocData(new YiDuLocationWapper.OnLocationedListener() {
					
					@Override
					public void OnLocationed(BDLocation bdLocation) {
						GeoSearchParam geoSearchParam = new GeoSearchParam();
						// Sent converted, as the search page sends its fix: 2p - fromWgs84ToBaidu(p).
						GeoPoint ptBd = CoordinateConvert.fromWgs84ToBaidu(new GeoPoint(
								(int) (bdLocation.getLatitude() * 1e6), (int) (bdLocation.getLongitude() * 1e6)));
						// Worked example: a latitude of 30.0 that converts to 30.003 is sent as
						// 60.0 - 30.003 = 29.997, shifted by the conversion offset in the opposite
						// direction. The E6 ints truncate, so 30.1234567 becomes 30123456 before
						// conversion.
						geoSearchParam.setLatitude(""+(bdLocation.getLatitude() * 2 - ptBd.getLatitudeE6() / 1E6));
						geoSearchParam.setLongitude(""+(bdLocation.getLongitude() * 2 - ptBd.getLongitudeE6() / 1E6));
						geoSearchAsk.ask(geoSearchParam);
					}
					
					@Override
					public void OnException(String msg) {
						// A location failure reuses the toast helper to show the failure text.
						LoadingView.showLoading(msg, StsActivity.this);
					}
				});
			}
		});
		
		((ListView) findViewById(R.id.bus_list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row position indexes the entity list directly. This holds because loadDatas
				// builds one row per entry, in the same order.
				FanganPath select = stsAsk.getEntity().getLists().get(position);
				pushPage(LineFullDetailActivity.class, new String[]{"runPathId",select.getRunPathId(),"runPathName",select.getRunPathName(),"selStationId",select.getEndName(),
						"isShangxing",String.valueOf("1".endsWith(select.getStartFlag()))});
			}
		});
		
	}
	
	private void hideKeyBorad() {
		((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	@Override
	public void onResponseSuccess(Mvc mvc) {
		super.onResponseSuccess(mvc);
		// Reference comparison works because each requester is a single field instance created
		// with this activity.
		if(mvc == stsAsk) {
			loadDatas(stsAsk.getEntity().getLists());
		}else if(mvc == geoSearchAsk) {
			GeoSearchEntityList lists = geoSearchAsk.getEntity();
			if(lists != null && lists.getArray().size() > 0) {
				// Station names are copied into a final array so the dialog callback can map the
				// chosen index back to a name.
				final String[] items = new String[lists.getArray().size()];
				for(int i = 0; i < items.length; i++) {
					items[i] = lists.getArray().get(i).getBusStationName();
				}
				Alert.alertList("您附近的站点", items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						EditText editText = (EditText)findViewById(R.id.editText1);
						editText.setText(items[which]);
						dialog.dismiss();
					}
				});
			}else {
				LoadingView.showLoading("您附近没有合适的公交站点!", StsActivity.this);
			}
		}
	}

	private void loadDatas(List<FanganPath> list) {
		ListView listView = (ListView) findViewById(R.id.bus_list);
		List<Map<String, String>> listdatas = new ArrayList<Map<String,String>>();
		for (FanganPath fp : list) {
			Map<String, String> render = new HashMap<String, String>();
			render.put("scheme", fp.getStartName());
			render.put("line", fp.getRunPathName());
			render.put("info", fp.getEndName());
			render.put("cur", fp.getCurName());
			render.put("tag", fp.getRunPathId());
			listdatas.add(render);
		}
		// Keys and view ids pair by index, so both arrays must keep the same order and length. The
		// tag entry puts the route id into the R.id.tag view.
		SimpleAdapter adapter = new SimpleAdapter(this, listdatas, R.layout.bus_sts_list_render, new String[]{"scheme","line","info","cur","tag"}, new int[]{R.id.list_scheme,R.id.list_line,R.id.list_info,R.id.list_cur,R.id.tag});
		listView.setAdapter(adapter);
	}
	
}
