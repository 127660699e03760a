/*
 * Lists the bus lines that pass a saved station, found by searching on the station name passed in
 * the intent. onCreate starts the search through stationSearchAsk; when it succeeds,
 * onResponseSuccess hands its lines to loadDatas, which fills the list or shows a not-found
 * message. Tapping a row reads the same result list by position and opens the line detail screen
 * with that line's current station.
 */
package com.fentafen.bussys.bus.store;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.entity.FanganPath;
import com.fentafen.bussys.bus.line.LineFullDetailActivity;
import com.fentafen.bussys.bus.station.StationSearchAsk;
import com.fentafen.bussys.bus.station.StationSearchParam;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.count.CountUtil;
import com.fentafen.lang.Arrays;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusStoreStationActivity extends YiduHttpActivity {

	private ListView listView;
	/**
	 * Created with the activity at construction, so it exists before onCreate and is the same
	 * object compared in onResponseSuccess.
	 */
	final StationSearchAsk stationSearchAsk = new StationSearchAsk(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_store_station);
		HeaderHelper header = HeaderHelper.helper(this);
		header.backAble();
		header.rightVisible(View.INVISIBLE);
		header.setText("站点收藏");

		String busStoreStation = getIntent().getStringExtra("busStoreStation");

		listView = (ListView) this.findViewById(R.id.bus_list);

		StationSearchParam stationSearchParam = new StationSearchParam();
		// The search uses the station name alone; the station id extra is not read here.
		stationSearchParam.setName(busStoreStation);

		stationSearchAsk.ask(stationSearchParam);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Relies on rows matching the entity's lines one to one, which loadDatas keeps by
				// adding them in list order.
				FanganPath select = stationSearchAsk
						.getEntity().getLines().get(position);
				new CountUtil().getCount("线路点击", select.getRunPathName());
				// The array alternates extra names and their values; selStationId carries the
				// line's current station name.
				pushPage(LineFullDetailActivity.class, new String[] { "runPathId",
						select.getRunPathId(), "runPathName",
						select.getRunPathName(), "selStationId",
						select.getCurName(), "isShangxing", "true" });

			}
		});

	}

	@Override
	public void onResponseSuccess(Mvc mvc) {
		super.onResponseSuccess(mvc);
		// Identity check, so only this activity's own station search refreshes the list.
		if (mvc == stationSearchAsk) {
			this.loadDatas(stationSearchAsk.getEntity()
					.getLines());
		}

	}

	/**
	 * 加载站点数据
	 * 
	 * @param list
	 */
	private void loadDatas(List<FanganPath> list) {
		if (Arrays.emptyList(list)) {
			LoadingView.showLoading("查不到公交线路，请重新输入搜索条件。", this);
		} else {
			List<Map<String, String>> listdatas = new ArrayList<Map<String, String>>();

			for (FanganPath fp : list) {

				String tString = fp.getCurName();

				Map<String, String> render = new HashMap<String, String>();
				// scheme holds the start stop and info the end stop; the five keys map in order to
				// the five view ids below, with the line id placed in R.id.tag.
				render.put("scheme", fp.getStartName());
				render.put("line", fp.getRunPathName());
				render.put("info", fp.getEndName());
				render.put("cur", tString);
				render.put("tag", fp.getRunPathId());
				listdatas.add(render);
			}
			SimpleAdapter adapter = new SimpleAdapter(this, listdatas,
					R.layout.bus_sts_list_render, new String[] { "scheme",
							"line", "info", "cur", "tag" }, new int[] {
							R.id.list_scheme, R.id.list_line, R.id.list_info,
							R.id.list_cur, R.id.tag });

			listView.setAdapter(adapter);
		}
	}

}
