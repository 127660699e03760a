/*
 * Lists the remaining tickets for a destination and date, and leads to booking. onCreate shows the
 * passed date and destination, strips the dashes from the date, and sends the query through
 * leftTicAsk. onResponseSuccess stores the returned list in the static tic, which
 * PreTicketActivity later reads by row position, and loadDatas turns each entry into a row. A
 * preStatus of "1" marks a departure as bookable: its button is enabled and tapping the row opens
 * booking, while other rows show a message instead.
 */
package com.fentafen.bussys.wszf;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.wszf.interactive.LeftTicAsk;
import com.fentafen.bussys.wszf.interactive.LeftTicEntity;
import com.fentafen.bussys.wszf.interactive.LeftTicParam;
import com.fentafen.bussys.wszf.interactive.TicEntity;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 查询结果显示界面
 */
public class SearchDetailActivity extends YiduHttpActivity {
	private LeftTicAsk leftTicAsk = new LeftTicAsk(this);
	private String date;
	/**
	 * Static and shared with PreTicketActivity; a list row's position is its index here.
	 */
	public static List<TicEntity> tic;
	private ListView listView;
	private TextView textView;
	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
			"yyyyMMddHHmm", Locale.getDefault());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wszf_searchdetail_activity);

		HeaderHelper the = HeaderHelper.helper(this);
		the.setText("余票");
		the.backAble();
		the.rightVisible(View.INVISIBLE);

		String dest = getIntent().getStringExtra("dest");
		// This local shadows the field, which is set below without dashes.
		String date = getIntent().getStringExtra("date");
		findTextView(R.id.textView1).setText(date);
		findTextView(R.id.endName).setText(dest);
		textView = findTextView(R.id.textView2);
		listView = findListView(R.id.listView1);
		// Rows are built in tic's order, so position indexes tic directly.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String preStatus = tic.get(position).getPreStatus();
				// Only "1" allows booking; any other or null status shows the message.
				if ("1".equalsIgnoreCase(preStatus)) {
					pushPage(PreTicketActivity.class, "pos", position);
				} else {
					LoadingView.showLoading("离发车时间不到1小时，不能预定！",
							SearchDetailActivity.this);
				}
			}
		});

		// "yyyy-MM-dd" becomes eight digits, the form the request and PreTicketActivity expect.
		this.date = date.replaceAll("-", "");

		LeftTicParam leftTicParam = new LeftTicParam();
		leftTicParam.setDrivedate(this.date);
		leftTicParam.setDstname(dest);

		leftTicAsk.ask(leftTicParam, false);
	}

	public void onResponseSuccess(Mvc t) {

		super.onResponseSuccess(t);

		LeftTicEntity leftTicEntity = leftTicAsk.getEntity();

		// Replaces any earlier list, so rows and booking always use the latest reply.
		tic = leftTicEntity.getArray();
		loadDatas();
	}

	private void loadDatas() {
		// A null or empty list shows a message and leaves the list as it was.
		if (tic != null && !tic.isEmpty()) {
			List<Map<String, String>> listdatas = new ArrayList<Map<String, String>>();
			String curTime = simpleDateFormat.format(new Date());
			long curTimeNumber = Long.parseLong(curTime);
			int bookable = 0;
			for (TicEntity fp : tic) {
				Map<String, String> render = new HashMap<String, String>();

				String time = fp.getFields2();
				// Four-digit times such as "0830" become "08:30".
				time = time.substring(0, 2) + ":" + time.substring(2, 4);

				render.put("stuName", fp.getFields4());
				render.put("carType", time);
				render.put("teamName", fp.getFields7());
				render.put("allTime", fp.getFields13());
				render.put("inTime", fp.getFields9());
				// The status goes into the button column, where the binder turns it into an
				// enabled or disabled button.
				render.put("beginTime", fp.getPreStatus());

				if ("1".equalsIgnoreCase(fp.getPreStatus())) {
					bookable++;
				}
				listdatas.add(render);
			}

			// Keys and view ids pair up by position, so both arrays must stay in the same order.
			SimpleAdapter adapter = new SimpleAdapter(
					this,
					listdatas,
					R.layout.wszf_search_render,
					new String[] { "stuName", "carType", "teamName",
							"allTime", "inTime", "beginTime" },
					new int[] { R.id.textView1, R.id.textView2, R.id.textView3,
							R.id.textView4, R.id.textView5, R.id.textView6 });
			SimpleAdapter.ViewBinder binder = new SimpleAdapter.ViewBinder() {

				public boolean setViewValue(View view, Object data,
						String textRepresentation) {
					// Buttons always read the same label and are enabled only for "1"; returning
					// true skips the default binding, and other views return false to get plain
					// text.
					if (view instanceof Button) {
						Button button = (Button) view;
						if ("1".equals(textRepresentation)) {
							button.setEnabled(true);
							button.setText("预定");
						} else {
							button.setEnabled(false);
							button.setText("预定");
						}
						return true;
					}
					return false;
				}

			};
			adapter.setViewBinder(binder);
			listView.setAdapter(adapter);
			// The second text view is cleared once rows are shown.
			textView.setText("");
		} else {

			LoadingView.showLoading("没有余票信息，请重新查询", this);
		}

	}

}
