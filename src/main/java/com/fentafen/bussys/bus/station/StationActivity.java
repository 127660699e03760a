/*
 * Station lookup screen. A typed name is sent to stationsRPByName, and the location icon (or the
 * first location fix after the screen opens) asks getStations for nearby stations. A location
 * client delivers fixes to onReceiveLocation, which converts the coordinates and sends the nearby
 * request. response() routes each reply by its URL: nearby stations appear in a pick list that
 * fills the text box, and a successful name search opens StsDetailActivity with the raw reply. A
 * loading indicator is shown before each manual request and hidden in both response and
 * responseError.
 */
package com.fentafen.bussys.bus.station;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.utils.CoordinateConvert;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.entity.BustationSimpleEntity;
import com.fentafen.bussys.bus.sts.StsDetailActivity;
import com.fentafen.bussys.bus.util.Http;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.constant.ServiceResponse;
import com.fentafen.bussys.map.MapHelper;
import com.fentafen.net.http.HttpAsk;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.Alert;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.List;

/**
 * 
 * 站点搜索
 */
public class StationActivity extends YiduHttpActivity implements
		BDLocationListener, HttpAsk.OnAskResponse {

	/**
	 * Client obtained from MapHelper; this activity registers as its listener in onCreate and loca
	 * and unregisters in onStop.
	 */
	private LocationClient location;

	private EditText start;
	/**
	 * Sent as the lim parameter of every getStations request; nothing changes it.
	 */
	private int lm = 100;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starting the client here means a fix can trigger a nearby search even before the icon is
		// tapped.
		if (location == null) {
			location = MapHelper.locClient();
			location.registerLocationListener(this);
		}
		if (!location.isStarted()) {
			location.start();
		}
		setContentView(R.layout.bus_station_search_activity);
		HeaderHelper header = HeaderHelper.helper(this);
		header.setText("站点查询");
		header.rightVisible(View.INVISIBLE);
		header.backAble();
		start = findView(R.id.editText1, EditText.class);
		Button button = (Button) findViewById(R.id.bus_search);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search();
			}
		});
		findView(R.id.imageView1, ImageView.class).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						loca();
					}
				});
	}

	private void loca() {
		// Registered again because onStop removes the listener; without this, returning to the
		// screen would get no fix.
		location.registerLocationListener(this);
		location.start();
		location.requestLocation();
		LoadingView.showLoading("查询当前位置周围站点...", this);
	}

	private void search() {
		if (start != null) {
			Editable sedit = start.getEditableText();
			String s = sedit.toString().trim();
			// Empty or all-whitespace input sends nothing and shows no loading indicator.
			if (s.length() != 0) {
				LoadingView.showLoading("加载中...", this);
				Http.asynAsk("stationsRPByName", new String[] { "name" },
						new String[] { s }, this);
			}
		}
	}

	/**
	 * Parameters are longitude first, then latitude; all values are turned into decimal strings by
	 * concatenation.
	 */
	private void askFor(double lat, double lon, int lm) {
		Http.asynAsk(
				"getStations",
				new String[] { "longitude", "latitude", "lim" },
				new String[] { lon + "", lat + "", lm + "" },
				this);
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		if (bdLocation != null) {
			// Sent converted, as the search page sends its fix: 2p - fromWgs84ToBaidu(p).
			GeoPoint ptBd = CoordinateConvert.fromWgs84ToBaidu(new GeoPoint(
					(int) (bdLocation.getLatitude() * 1e6), (int) (bdLocation.getLongitude() * 1e6)));
			askFor(bdLocation.getLatitude() * 2 - ptBd.getLatitudeE6() / 1E6,
					bdLocation.getLongitude() * 2 - ptBd.getLongitudeE6() / 1E6, lm);
			// Stops after the first fix, so one tap sends one nearby request; loca starts the
			// client again.
			location.stop();
		}
	}

	@Override
	public void onReceivePoi(BDLocation bdLocation) {
	}

	@Override
	public void response(String url, String data) {
		LoadingView.hiddenLoading(this);
		ServiceResponse res = ServiceResponse.buildResponse(data);
		// Any URL without getStations is treated as a name search reply.
		if (url != null && url.indexOf("getStations") != -1) {
			// 附近查询
			if (res != null) {
				List<BustationSimpleEntity> lists = res
						.getResultAsList(BustationSimpleEntity.class);
				if (lists != null && lists.size() > 0) {
					// Declared final so the dialog's click listener can read the chosen name.
					final String[] items = new String[lists.size()];
					for (int i = 0; i < items.length; i++) {
						items[i] = lists.get(i).getBusStationName();
					}
					Alert.alertList("您附近的站点", items,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									start.setText(items[which]);
									dialog.dismiss();
								}
							});
				} else {
					Alert.alertMessage("您附近没有合适的公交站点!", null);
				}
			}
		} else {
			// 按站点查询

			if (res != null && "SUCCESS".equals(res.getStatus())) {
				Intent intent = new Intent();
				// Passes the unparsed JSON reply. The search text is read again from the box at
				// response time.
				intent.putExtra("fangan", data);
				intent.putExtra("start", start.getEditableText().toString()
						.trim());
				intent.putExtra("req", "station");
				intent.setClass(StationActivity.this, StsDetailActivity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	public void responseError(String url, Exception ex) {
		// A failed request only hides the loading indicator; no message is shown.
		LoadingView.hiddenLoading(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Removes the listener so fixes stop reaching this activity while it is hidden.
		location.unRegisterLocationListener(this);
	}

}
