/*
 * Shows a list of route plans passed in as a serialized response in the fangan extra, with the
 * start and end names taken from the start and end extras. When req is set to station, it becomes
 * a line list: the header shows the route count, and the direction and end views are hidden.
 * Tapping a row opens the line detail page with that plan's ids, names and direction.
 */
package com.fentafen.bussys.bus.sts;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.entity.FanganPath;
import com.fentafen.bussys.bus.line.LineFullDetailActivity;
import com.fentafen.bussys.constant.ServiceResponse;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StsDetailActivity extends YiduHttpActivity {
	private boolean isStationReq = false;
	private ListView listView;
	private ServiceResponse response;
	private List<FanganPath> paths;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_sts_search_detail_activity);
		// Only the exact string station turns on line mode; a missing extra gives false.
		isStationReq = "station".equals(getIntent().getStringExtra("req"));
		HeaderHelper the = HeaderHelper.helper(this);
		the.backAble();
		the.rightVisible(View.INVISIBLE);
			
		TextView tv = findView(R.id.bus_start_station, TextView.class);
		tv.setText(getIntent().getStringExtra("start"));
		TextView tv1 = findView(R.id.bus_end_station, TextView.class);
		tv1.setText(getIntent().getStringExtra("end"));
		
		listView = (ListView) findViewById(R.id.bus_list);
		String data = getIntent().getStringExtra("fangan");
		
		response = ServiceResponse.buildResponse(data);
		// If the data can't be built into a response, paths stays null and the list stays empty.
		if(response != null) {
			paths = response.getResultAsList(FanganPath.class);
		}
		reloadData();
		
		if(isStationReq) {
			the.setText("线路");
			// This runs after the start name is set above and overwrites it with the count, which
			// is 0 when there is no data.
			findView(R.id.bus_start_station, TextView.class).setText("共有"+(paths == null ? 0 : paths.size())+"条线路");
			findViewById(R.id.bus_station_direction).setVisibility(View.GONE);
			findViewById(R.id.bus_end_station).setVisibility(View.GONE);
		}else {
			the.setText("方案");
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// paths is non-null here, because rows only exist when reloadData found at least
				// one plan.
				FanganPath path = paths.get(position);
				// isShangxing is true only when the plan's start flag equals 1.
				pushPage(LineFullDetailActivity.class, new String[]{"runPathId",path.getRunPathId(),"startStationId",path.getStartId(),"endStationId",path.getEndId(),"startStationName",path.getStartName(),"endStationName",path.getEndName(),"runPathName",path.getRunPathName(),"isShangxing",String.valueOf("1".equals(path.getStartFlag()))});
			}
		});
		
	}
	
	private void reloadData() {
		if(paths != null && paths.size() > 0) {
			List<Map<String, String>> listdatas = new ArrayList<Map<String,String>>();
			for (FanganPath fp : paths) {
				Map<String, String> render = new HashMap<String, String>();
				render.put("scheme", fp.getStartName());
				render.put("line", fp.getRunPathName());
				render.put("info", fp.getEndName());
				render.put("cur", fp.getCurName());
				listdatas.add(render);
			}
			SimpleAdapter adapter = new SimpleAdapter(this, listdatas, R.layout.bus_sts_list_render, new String[]{"scheme","line","info","cur"}, new int[]{R.id.list_scheme,R.id.list_line,R.id.list_info,R.id.list_cur});
			listView.setAdapter(adapter);
		}
	}
	
}
