/*
 * Shows the stations of one bus route in one direction, together with its service hours and
 * interval, and lets the user switch direction or open a station's detail page. onCreate reads the
 * route id, route name and current station name from the intent and wires up the views. It then
 * calls ask(), which sends two independent requests: one for the route's stations and one for its
 * timetable. Each successful response stores its part in fields and calls reloadData, but the
 * screen is only drawn once the route detail has arrived. The list rows and the click handler both
 * skip stations with no name, so a row position always maps to the same station.
 */
package com.fentafen.bussys.bus.search;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.entity.BusLineStationEntity;
import com.fentafen.bussys.bus.line.BusTimeAsk;
import com.fentafen.bussys.bus.line.BusTimeParam;
import com.fentafen.bussys.bus.line.LineAsk;
import com.fentafen.bussys.bus.line.LineEntity;
import com.fentafen.bussys.bus.line.LineFullDetailActivity;
import com.fentafen.bussys.bus.line.LineParam;
import com.fentafen.bussys.count.CountUtil;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索起始站点显示方案
 */
public class SearchFangAnActivity extends YiduHttpActivity implements
		Mvc.OnAskResponse {

	/**
	 * Route id from the intent, sent as rpId in the line request and as runPathId in the timetable
	 * request.
	 */
	private String runPathId;
	/**
	 * Selects the shangxing list when true and the xiaxing list when false; it starts true and
	 * button1 flips it.
	 */
	private boolean isShangxing;
	private LineAsk ask;
	private BusTimeAsk busTimeAsk;

	private TextView startTimeTextView;
	private TextView spaceTimeTextView;

	private String runPathName;

	/**
	 * Station name the list scrolls to; reloadData compares it with each station name and treats
	 * null as "".
	 */
	private String curName = "";

	private ListView listView;

	/*
	 * ask results
	 */
	private LineEntity runDetail;
	/**
	 * Filled by the timetable response and rewritten in place by reloadData (times cut to five
	 * characters, interval given its unit). Running reloadData again leaves the values unchanged.
	 */
	private String startTime, endTime, spaceTiem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_search_fangan_list);
		runPathId = this.getIntent().getStringExtra("runPathId");
		runPathName = this.getIntent().getStringExtra("runPathName");
		curName = this.getIntent().getStringExtra("curName");

		HeaderHelper header = HeaderHelper.helper(this);
		header.backAble();
		header.rightVisible(View.INVISIBLE);
		startTimeTextView = (TextView) findViewById(R.id.bus_starttime);
		spaceTimeTextView = (TextView) findViewById(R.id.bus_spacetime);

		listView = this.findView(R.id.listview, ListView.class);
		isShangxing = true;
		findViewById(R.id.button1).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Redraws from the cached runDetail and timetable fields without sending a
						// new request.
						isShangxing = !isShangxing;
						reloadData();
					}
				});
		header.setText(runPathName);
		findView(R.id.startName, TextSwitcher.class).setFactory(
				new ViewSwitcher.ViewFactory() {

					@Override
					public View makeView() {
						TextView t = new TextView(
								SearchFangAnActivity.this,
								null,
								com.fentafen.bussys.R.style.bus_fangan_list_top_title);
						return t;
					}
				});
		findView(R.id.endName, TextSwitcher.class).setFactory(
				new ViewSwitcher.ViewFactory() {
					@Override
					public View makeView() {
						TextView t = new TextView(
								SearchFangAnActivity.this,
								null,
								com.fentafen.bussys.R.style.bus_fangan_list_top_title);
						// Only the end-name views get the toph colour; the start-name views keep
						// the colour set by the style.
						t.setTextColor(t.getResources().getColor(
								com.fentafen.bussys.R.color.toph));
						return t;
					}
				});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// jump to detail page
				List<BusLineStationEntity> lists;
				// The list only has rows after reloadData has run with a loaded runDetail, so
				// runDetail is set whenever a row can be clicked.
				if (isShangxing) {
					lists = runDetail.getShangxing();
				} else {
					lists = runDetail.getXiaxing();
				}
				// The rows leave out the stations with no name, as reloadData does.
				List<BusLineStationEntity> rows = new ArrayList<BusLineStationEntity>();
				for (BusLineStationEntity station : lists)
					if (station.getBusStationName() != null && !station.getBusStationName().equals(""))
						rows.add(station);
				// position indexes the filtered rows: for stations [A, unnamed, B] the rows are
				// "1.A" and "2.B", so position 1 gives B.
				String name = rows.get(position).getBusStationName();
				new CountUtil().getCount("站点点击", name);
				// pushPage takes key/value pairs in alternation. selStationId carries the station
				// name, and isShangxing is sent as "true" or "false".
				pushPage(
						LineFullDetailActivity.class,
						new String[] { "runPathId", runDetail.getRunPathId(),
								"runPathName", runDetail.getRunPathName(),
								"selStationId", name, "isShangxing",
										String.valueOf(isShangxing) });

			}
		});
		ask();
	}

	/**
	 * Both asks are created once and reused, because onResponseSuccess tells the replies apart by
	 * comparing identity with these fields. The two replies may arrive in either order.
	 */
	private void ask() {
		if (ask == null) {
			ask = new LineAsk(this);
		}
		if (busTimeAsk == null) {
			busTimeAsk = new BusTimeAsk(this);
		}
		LineParam param = new LineParam();
		param.setRpId(runPathId);
		ask.ask(param);

		BusTimeParam param1 = new BusTimeParam();
		param1.setRunPathId(runPathId);
		busTimeAsk.ask(param1);
	}

	private void reloadData() {
		// If only the timetable has arrived, its fields are stored and nothing is drawn until the
		// route detail comes.
		if (runDetail != null) {
			if (startTime != null&&!startTime.equals("")) {
				// Keeps the first five characters, e.g. "06:30:00" becomes "06:30".
				startTime = startTime.length() > 5 ? startTime.substring(0, 5) : startTime;
			}else{
				startTime = "未知";
			}
			if (endTime != null&&!endTime.equals("")) {
				endTime = endTime.length() > 5 ? endTime.substring(0, 5) : endTime;
			}else{
				endTime = "未知";
			}
			String t = startTime + "-" + endTime;
			// When both times are unknown, a single placeholder is shown instead of "未知-未知".
			if (t.equals("未知-未知")) {
				t = "未知";
			}
			
			if (spaceTiem == null||spaceTiem.equals("")||spaceTiem.equals("未知")) {
				spaceTiem = "未知";
			}else{
				// A bare number such as "10" becomes "10分钟"; a value that already contains the
				// unit is kept as it is.
				if (!spaceTiem.contains("分钟")) {
					spaceTiem += "分钟";
				}
			}
			startTimeTextView.setText(t);
			spaceTimeTextView.setText(spaceTiem);
			List<Map<String, String>> listdatas = new ArrayList<Map<String, String>>();
			List<BusLineStationEntity> lists;
			if (isShangxing)
				lists = runDetail.getShangxing();
			else
				lists = runDetail.getXiaxing();
			// For an empty direction the time texts are still updated, but the previous list and
			// header names stay on screen.
			if (lists == null || lists.size() == 0) {
				return;
			}
			findView(R.id.startName, TextSwitcher.class).setText(
					lists.get(0).getBusStationName());
			findView(R.id.endName, TextSwitcher.class).setText(
					lists.get(lists.size() - 1).getBusStationName());
			// i is the 1-based number shown in a row and counts only named stations. cur is the
			// 0-based row of curName; the last match wins, and it stays 0 if nothing matches.
			int i = 1;
			int cur = 0;
			for (BusLineStationEntity station : lists) {
				Map<String, String> render = new HashMap<String, String>();
				String stationName;
				if (station.getBusStationName() == null) {
					stationName = "";
				} else {
					stationName = station.getBusStationName();
				}
				if (!stationName.equals("")) {
					render.put("scheme", i + "." + stationName);

					listdatas.add(render);

					if (stationName
							.equals((curName == null ? "" : curName))) {
						cur = i-1;
					}
					i++;
				}
			}
			SimpleAdapter adapter = new SimpleAdapter(this, listdatas,
					R.layout.bus_line_fangan_render, new String[] { "scheme" },
					new int[] { R.id.item });
			listView.setAdapter(adapter);
			// Scrolls so that the current station's row sits at the top.
			listView.setSelectionFromTop(cur, 0);
			listView.setOnScrollListener(new AbsListView.OnScrollListener() {
				
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}
				
				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
				
				}
			});
		}
	}

	@Override
	public void onResponseSuccess(Mvc response) {
		super.onResponseSuccess(response);
		if (response == ask) {
			runDetail = ask.getEntity();
		} else if (response == busTimeAsk) {
			startTime = busTimeAsk.getEntity().getStartTime();
			endTime = busTimeAsk.getEntity().getEndTime();
			spaceTiem = busTimeAsk.getEntity().getBusInterval();
		}
		// Runs after either reply, so the screen is refreshed whichever reply arrives last.
		reloadData();
	}

}
