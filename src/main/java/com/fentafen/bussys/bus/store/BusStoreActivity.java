/*
 * Shows the user's saved bus lines and saved stations on two swipeable pages, with a sliding
 * cursor under two tabs marking the current page. Both lists are parsed from the "lineStore" and
 * "stationStore" strings in the "network_url" preferences, where each entry is "id:name" wrapped
 * in commas. bindLinters rebuilds both lists on create, on resume and after every delete. A row's
 * delete button asks for confirmation and then calls delete, which strips the entry from
 * preferences and rebinds. Tapping a row opens the line detail screen or the station's line list.
 */
package com.fentafen.bussys.bus.store;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.line.LineFullDetailActivity;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusStoreActivity extends YiduHttpActivity {

	private ImageView cursor;
	/**
	 * Pixel width of the bus_cursor bitmap, used with offset to place the cursor and to size its
	 * slide between tabs.
	 */
	private int bmgW;
	/**
	 * Left margin that centres the cursor inside the first tab's half of the screen; set once in
	 * initAnima.
	 */
	private int offset = 0;
	/**
	 * Page the cursor currently sits under, compared in onPageSelected to decide whether and which
	 * way to slide.
	 */
	private int currIndex = 0;
	/**
	 * Holds layout1 then layout2; the pager adapter keeps this same list, so page 0 is lines and
	 * page 1 is stations.
	 */
	private List<View> listviews;
	private ViewPager myviewpage;
	private LayoutInflater inflater;
	private View layout1 = null;
	private View layout2 = null;
	private TextView page1;
	private TextView page2;
	private MyPagerAdapter mypagetadapter;

	// 收藏的线路
	private ArrayList<HashMap<String, Object>> meumList;

	// 收藏的站点
	private ArrayList<HashMap<String, Object>> meumList1;

	/**
	 * 页面恢复时刷新收藏列表
	 * 
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		// Rebinds so entries added or removed on other screens show up on return; on first start
		// this runs right after the bind done in onCreate.
		bindLinters();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_store_activity);
		HeaderHelper header = HeaderHelper.helper(this); // 设置标题
		header.setText("收藏");
		header.rightVisible(View.INVISIBLE);
		header.backAble();
		// Must come after setContentView because it looks up the cursor, pager and tabs, and it
		// ends with the first bindLinters.
		initAnima();
		
	}

	/**
	 * 设置页面动画
	 * 
	 */
	private void initAnima() {

		cursor = (ImageView) findViewById(R.id.cursor);
		bmgW = BitmapFactory.decodeResource(getResources(),
				R.drawable.bus_cursor).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// Centres the cursor within the left half: a 720 px screen and a 60 px cursor give (360 -
		// 60) / 2 = 150 px on each side.
		offset = (screenW / 2 - bmgW) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);
 
		// 初始化数据
		myviewpage = (ViewPager) findViewById(R.id.page);
		listviews = new ArrayList<View>();
		inflater = getLayoutInflater();

		// Both pages are inflated once and kept for the activity's life; bindLinters finds each
		// ListView inside them, so they must exist before the first bind.
		layout1 = inflater.inflate(R.layout.bus_line_store_activity, null);
		layout2 = inflater.inflate(R.layout.bus_station_store_activity, null);

		// 添加数据
		listviews.add(layout1);
		listviews.add(layout2);

		// 初始化标签
		page1 = (TextView) findViewById(R.id.tab_l);
		page2 = (TextView) findViewById(R.id.tab_s);

		// 初始化标签效果
		page1.setOnClickListener(new MyNavOnClickListener(0));
		page2.setOnClickListener(new MyNavOnClickListener(1));

		mypagetadapter = new MyPagerAdapter(listviews);
		myviewpage.setAdapter(mypagetadapter);

		// 当页面改变是的触发事件
		myviewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			// Distance from the cursor spot under one tab to the same spot under the next, half
			// the screen: with the numbers above, 150 * 2 + 60 = 360. It is computed when this
			// listener is built, so offset and bmgW must already be set.
			int tabShift = BusStoreActivity.this.offset * 2
					+ BusStoreActivity.this.bmgW;

			@Override
			public void onPageSelected(int pos) {
				Animation animation = null;
				// A slide is built only when the page moves from the other tab; for example 0 to 1
				// animates x from 150 to 360, and 1 to 0 from 360 back to 0.
				switch (pos) {
				case 0:
					if (currIndex == 1) {
						animation = new TranslateAnimation(tabShift, 0, 0, 0);
					}
					break;
				case 1:
					if (currIndex == 0) {
						animation = new TranslateAnimation(offset, tabShift, 0,
								0);
					}
					break;
				}

				currIndex = pos;
				// Fill-after keeps the cursor at the end of the 300 ms slide instead of snapping
				// back to where it started.
				animation.setFillAfter(true);
				animation.setDuration(300);
				cursor.setAnimation(animation);

			}

			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			public void onPageScrollStateChanged(int state) {

			}
		});

		bindLinters();
	}

	/**
	 * 在sp里删除掉不要的数据
	 * 
	 */
	public void delete(String field, String text) {

		SharedPreferences sp = getSharedPreferences("network_url", Context.MODE_PRIVATE);

		String longhistory = sp.getString(field, "");
		// Entries sit end to end as ",id:name," pieces, so matching with a comma on each side
		// avoids hitting text that only contains the value. Example: ",12:A,,34:B," minus "12:A"
		// leaves ",34:B,"; removing the last entry leaves "", which bindLinters treats as no
		// entries. String.replace drops every copy.
		if (longhistory.contains("," + text + ",")) {
			longhistory = longhistory.replace("," + text + ",", "");
			sp.edit().putString(field, longhistory).commit();
		}
		// Rebinding builds new adapters, so row positions held by delete buttons are refreshed
		// even when nothing was removed.
		bindLinters();
	}

	/**
	 * 将sp里的数据放到ListView上面显示
	 * 
	 */
	private void bindLinters() {

		// 标签1
		View lineView = layout1;

		// Both page layouts use R.id.bus_list; looking it up inside each page's own root keeps the
		// two ListViews apart.
		ListView busLineStore = (ListView) lineView
				.findViewById(R.id.bus_list);

		SharedPreferences sp = getSharedPreferences("network_url", Context.MODE_PRIVATE);

		String longStore = sp.getString("lineStore", "");

		// A missing or empty value gets an adapter with a null list, which reports zero rows and
		// clears whatever was shown before.
		if (longStore == null || longStore.equals("") || longStore == "") {
			MyBaseAdapter myBaseAdapter = new MyBaseAdapter(BusStoreActivity.this, null);
			busLineStore.setAdapter(myBaseAdapter);
		} else {
			// Strips the outer commas and splits on the doubled comma between entries: ",12:Route
			// 5,,34:Route 9," becomes "12:Route 5" and "34:Route 9".
			String[] longStores = longStore.substring(1,
					longStore.length() - 1).split(",,");
			meumList = new ArrayList<HashMap<String, Object>>();

			for (int i = 0; i < longStores.length; i++) {
				HashMap<String, Object> map1 = new HashMap<String, Object>();

				// Text before the first colon is the id and the next colon-separated segment is
				// the name, so a name with its own colon keeps only the part before it.
				String busStoreLine = longStores[i].split(":")[1];
				String busStoreLineId = longStores[i].split(":")[0];

				// 收藏的线路名与线路ID放入Map中
				map1.put("busStoreLine", busStoreLine);
				map1.put("busStoreLineId", busStoreLineId);
				// The "bus" tag tells the shared adapter which name key to show and which
				// preference key delete should edit.
				map1.put("bus", "busLine");
				meumList.add(map1);
			}
			// 调用自定义适配器
			MyBaseAdapter myBaseAdapter = new MyBaseAdapter(BusStoreActivity.this, meumList);
			busLineStore.setAdapter(myBaseAdapter);

			// 线路ListView添加条目单击事件
			busLineStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// meumList is read when the row is tapped, so it holds the most recent
					// non-empty bind; positions line up because the adapter draws rows in list
					// order.
					String runPathId = meumList.get(position).get(
							"busStoreLineId").toString();
					String runPathName = meumList.get(position).get(
							"busStoreLine").toString();
					Log.e("runPathId", runPathId);
					Log.e("runPathName", runPathName);
					Intent intent = new Intent(BusStoreActivity.this,
							LineFullDetailActivity.class);

					intent.putExtra("runPathId", runPathId);
					intent.putExtra("runPathName", runPathName);
					// No station is preselected, and the isShangxing extra is the text "true"
					// rather than a boolean.
					intent.putExtra("selStationId", "");
					intent.putExtra("isShangxing", "true");
					startActivity(intent);
				}
			});
		}

		// 标签二
		View stationView = layout2;
		ListView busStationStore = (ListView) stationView
				.findViewById(R.id.bus_list);

		// Same comma-wrapped "id:name" format and parsing as the line list, here under
		// "stationStore".
		String stationStore = sp.getString("stationStore", "");

		if (stationStore == null || stationStore.equals("")
				|| stationStore == "") {
			MyBaseAdapter myBaseAdapter = new MyBaseAdapter(BusStoreActivity.this, null);
			busStationStore.setAdapter(myBaseAdapter);
		} else {
			String[] stationStores = stationStore.substring(1,
					stationStore.length() - 1).split(",,");
			meumList1 = new ArrayList<HashMap<String, Object>>();

			for (int i = 0; i < stationStores.length; i++) {

				HashMap<String, Object> map2 = new HashMap<String, Object>();
				String busStoreStation = stationStores[i].split(":")[1];
				String busStoreStationId = stationStores[i].split(":")[0];
				// 收藏的站点名与站点ID放入Map中
				map2.put("busStoreStation", busStoreStation);
				map2.put("busStoreStationId", busStoreStationId);
				map2.put("bus", "busStation");
				meumList1.add(map2);

			}

			// 调用自定义适配器
			MyBaseAdapter myBaseAdapter1 = new MyBaseAdapter(BusStoreActivity.this, meumList1);
			busStationStore.setAdapter(myBaseAdapter1);
			// 站点ListView添加条目单击事件
			busStationStore
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// 将点击的站点的名称与站点ID封装
							String busStoreStationId = meumList1
									.get(position).get("busStoreStationId")
									.toString();
							String busStoreStation = meumList1.get(position)
									.get("busStoreStation").toString();
							// Only the station's id and name go to the station screen, which looks
							// up the lines passing that station.
							Intent intent = new Intent(BusStoreActivity.this,
									BusStoreStationActivity.class);
							intent.putExtra("busStoreStationId",
									busStoreStationId);
							intent.putExtra("busStoreStation",
									busStoreStation);
							startActivity(intent);

						}
					});
		}

	}

	// 各个页面的布局，初始化
	class MyPagerAdapter extends PagerAdapter {

		/**
		 * The same two page views for the activity's life; paging only attaches and detaches them,
		 * never recreates them.
		 */
		List<View> views;

		public MyPagerAdapter(List<View> v) {
			views = v;
		}

		/**
		 * Detaches the page but keeps it in the list, so it can be attached again with its
		 * ListView and adapter intact.
		 */
		@Override
		public void destroyItem(View container, int pos, Object object) {
			((ViewPager) container).removeView(views.get(pos));

		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public int getCount() {

			return views.size();
		}

		/**
		 * Attaches the prebuilt page and returns the view itself as the page key, which
		 * isViewFromObject then matches by identity.
		 */
		@Override
		public Object instantiateItem(View container, int pos) {
			((ViewPager) container).addView(views.get(pos));
			return views.get(pos);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		/**
		 * Returning null means the pager saves no adapter state; the lists are rebound on resume
		 * instead.
		 */
		@Override
		public Parcelable saveState() {

			return null;
		}

		@Override
		public void startUpdate(View container) {

		}
	}

	// 标签单击事件
	class MyNavOnClickListener implements View.OnClickListener {
		int index = 0;

		MyNavOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			// Smooth-scrolls to the tab's page; when the page actually changes, onPageSelected
			// moves the cursor.
			myviewpage.setCurrentItem(index, true);

		}
	}

	/**
	 * 重写BaseAdapter适配器
	 * 
	 */
	public class MyBaseAdapter extends BaseAdapter {
		public Context context = null;
		/**
		 * A null list is allowed and means zero rows, so getView is never asked for a row in that
		 * case.
		 */
		public ArrayList<HashMap<String, Object>> list = null;
		public Holder holder = null;
		private LayoutInflater layoutInflater = null;

		private List myList = null;

		public MyBaseAdapter(Context context,
				ArrayList<HashMap<String, Object>> list) {
			this.context = context;
			this.list = list;
			layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row is inflated on every call and convertView is not reused, so each row gets
			// a fresh delete listener bound to its current position.
			View view = null;
			if (list != null) {

				String busString = list.get(position).get("bus").toString();
				view = layoutInflater.inflate(R.layout.bus_store_list_item,
						null);
				TextView myTextView = (TextView) view
						.findViewById(R.id.bus_store_name);
				if (busString.equals("busLine")) {
					myTextView.setText(list.get(position).get("busStoreLine")
							.toString());
				} else {
					myTextView.setText(list.get(position)
							.get("busStoreStation").toString());
				}
				Button myButton = (Button) view.findViewById(R.id.clickButton);

				// The position captured here stays valid because every delete rebuilds the adapter
				// from preferences.
				myButton.setOnClickListener(new lvButtonOnClickListener(position));
			}
			return view;
		}

		private class Holder {
			public TextView myTextView = null;
			public Button myButton = null;
		}

		private class lvButtonOnClickListener implements View.OnClickListener {

			/**
			 * Index into list of the row this button was drawn for.
			 */
			public int iPosition = -1;

			public lvButtonOnClickListener(int position) {
				iPosition = position;
			}

			@Override
			public void onClick(View v) {

				// 弹出对话框，确定是否删除
				new AlertDialog.Builder(
						BusStoreActivity.this)
						.setTitle("您确定删除吗?")
						// 设置确定按钮
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									// The value to strip is rebuilt as id + ":" + name, the same
									// form bindLinters parsed, so delete finds the original
									// ",id:name," piece.
									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {

										// 判断点击的是线路还是站点
										if (list.get(iPosition).get("bus")
												.toString().equals("busLine")) {

											// 线路名
											String busStoreLine = list.get(
													iPosition).get("busStoreLine").toString();
											// 线路ID
											String busStoreLineId = list.get(
													iPosition)
													.get("busStoreLineId")
													.toString();
											delete("lineStore", busStoreLineId
													+ ":" + busStoreLine);
										} else {
											// 站点名
											String busStoreStation = list.get(
													iPosition)
													.get("busStoreStation")
													.toString();
											// 站点ID
											String busStoreStationId = list.get(
													iPosition)
													.get("busStoreStationId")
													.toString();
											delete("stationStore",
													busStoreStationId + ":"
															+ busStoreStation);
										}
									}
								})
						// 设置取消按钮

						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {

									// Cancel only closes the dialog; nothing is removed and the
									// list is left as is.
									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {

									}
								}).show();
			}
		}
	}

}
