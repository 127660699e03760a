/*
 * Runs the bus search screen: a dated notices page in a WebView above three swipeable pages for
 * searching by line, searching by station, and planning a transfer. Each search button saves the
 * typed text as history in SharedPreferences and starts one of the ask objects held as fields. The
 * shared onResponseSuccess callback tells the replies apart by comparing the returned object with
 * those fields, then fills the matching page's list or shows a chooser of nearby stations. Tapping
 * a result opens the line detail screen. Tab taps, swipes and a sliding cursor image are kept in
 * step through currIndex.
 */
package com.fentafen.bussys.bus.search;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.utils.CoordinateConvert;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.fentafen.bussys.HttpService;
import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.entity.FanganPath;
import com.fentafen.bussys.bus.gps.GpsForRPFAsk;
import com.fentafen.bussys.bus.line.LineAsk;
import com.fentafen.bussys.bus.line.LineFullDetailActivity;
import com.fentafen.bussys.bus.line.LineSearchAsk;
import com.fentafen.bussys.bus.line.LineSearchEntity;
import com.fentafen.bussys.bus.line.LineSearchParam;
import com.fentafen.bussys.bus.line.TransferAsk;
import com.fentafen.bussys.bus.map.GeoSearchAsk;
import com.fentafen.bussys.bus.map.GeoSearchEntity;
import com.fentafen.bussys.bus.map.GeoSearchEntityList;
import com.fentafen.bussys.bus.map.GeoSearchParam;
import com.fentafen.bussys.bus.station.StationSearchAsk;
import com.fentafen.bussys.bus.station.StationSearchEntity;
import com.fentafen.bussys.bus.station.StationSearchParam;
import com.fentafen.bussys.bus.sts.StsAsk;
import com.fentafen.bussys.bus.sts.StsEntity;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.count.CountUtil;
import com.fentafen.bussys.ebuy.MainActivity;
import com.fentafen.bussys.map.YiDuLocationWapper;
import com.fentafen.lang.Arrays;
import com.fentafen.lang.Strings;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.Alert;
import com.fentafen.os.view.helper.HeaderHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公交查询
 */
@SuppressLint("SimpleDateFormat")
public class SearchActivity extends YiduHttpActivity
{
	/**
	 * The pages in ViewPager order: line search, station search, transfer. loadDatas and the page
	 * adapter both index into this list by page number.
	 */
	private List<View> listviews;
	private ViewPager myviewpage;
	private MyPagerAdapter mypagetadapter;

	private TextView page1;
	private TextView page2;
	private TextView page3;
	private TextView page4;

	/**
	 * isSts is set just before each loadDatas call and tells it whether to build the distance
	 * text.
	 */
	WebView webView;
	int index = -1;
	boolean isSts = true;

	private View layout1 = null;
	private View layout2 = null;
	private View layout3 = null;
	private View layout4 = null;

	/**
	 * offset is the cursor's left inset inside one third of the screen, bmgW is the cursor
	 * bitmap's width, and currIndex is the page last selected.
	 */
	private ImageView cursor;
	private int offset = 0;
	private int bmgW;
	private int currIndex = 0;

	/**
	 * The ask objects are built once and reused, so onResponseSuccess can tell which request
	 * answered by comparing references.
	 */
	final LineSearchAsk lineSearchAsk = new LineSearchAsk(this);
	final StationSearchAsk stationSearchAsk = new StationSearchAsk(this);
	final StsAsk stsAsk = new StsAsk(this);
	final GeoSearchAsk geoSearchAsk = new GeoSearchAsk(this);
	final GpsForRPFAsk gpsForRPFAsk = new GpsForRPFAsk(this);
	final LineAsk lineAsk = new LineAsk(this);
	final TransferAsk transferAsk = new TransferAsk(this);

	/**
	 * Routes each reply by identity. Line replies fill page 0, station replies fill page 1, and
	 * the third kind of reply fills whichever page is current. A transfer reply leaves the screen
	 * as it is.
	 */
	@Override
	public void onResponseSuccess(Mvc t)
	{
		super.onResponseSuccess(t);
		if (t == lineSearchAsk)
		{
			isSts = false;
			loadDatas(lineSearchAsk.getEntity().getLines(), 0);
		}
		else if (t == stationSearchAsk)
		{
			isSts = false;
			loadDatas(stationSearchAsk.getEntity().getLines(), 1);
		}
		else if (t == stsAsk)
		{
			isSts = true;
			loadDatas(stsAsk.getEntity().getLists(), currIndex);
		}
		else if (t == geoSearchAsk)
		{
			// A null or empty result shows no dialog.
			final GeoSearchEntityList lists = geoSearchAsk.getEntity();
			if (lists != null && lists.getArray().size() > 0)
			{
				final List<String> itemsLists = new ArrayList<String>();
				for (int i = 0; i < lists.getArray().size(); i++)
				{
					String stationName = lists.getArray().get(i).getBusStationName();
					// Several nearby entries can share a station name. Each name is listed once,
					// in order of first appearance; for example, A, B, A gives the choices A, B.
					if (!itemsLists.contains(stationName))
					{
						itemsLists.add(stationName);
					}
				}
				Alert.alertList("您附近的站点",
						itemsLists.toArray(new String[0]),
						new DialogInterface.OnClickListener()
						{
							// which indexes itemsLists, so the chosen name goes into the transfer
							// page's start box, the same view as autoCompleteTextView5.
							public void onClick(DialogInterface dialog,
									int which)
							{
								((EditText) layout4.findViewById(R.id.editText1))
										.setText(itemsLists.get(which));
								dialog.dismiss();
							}
						});

			}
		}
		else if (t == transferAsk)
		{

		}

	}

	/**
	 * Sets up the notices WebView and loads the given URL.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void webViewSetting(WebView webView, final String url)
	{
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings setting = webView.getSettings();
		// JavaScript is switched on so the loaded page can reach the Notice bridge.
		setting.setJavaScriptEnabled(true);
		setting.setUseWideViewPort(false);
		setting.setSupportZoom(false);
		// Page script can call window.notice.openNotice(id) through this bridge.
		webView.addJavascriptInterface(new Notice(this), "notice");

		setting.setPluginState(WebSettings.PluginState.ON);
		// A cached copy is used whenever one exists. Because onCreate puts today's date in the
		// URL, a copy cached on an earlier day does not match.
		setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.loadUrl(url);
		Log.d("SearchBus", url);
	}

	/**
	 * The JavaScript bridge for the notices page. It holds the activity so it can read preferences
	 * and start a screen.
	 */
	public static class Notice
	{
		Activity activity;

		public Notice(Activity activity)
		{
			this.activity = activity;
		}

		/**
		 * Since API 17, only methods with this annotation are visible to page script.
		 */
		@JavascriptInterface
		public void openNotice(String id)
		{
			Intent intent = new Intent();
			intent.setClass(activity, MainActivity.class);
			intent.putExtra("title", "通知公告");
			intent.putExtra(
					"url",
					String.format(
							"http://www.bus-notices.example/Mobile/MobileNotice/NoticeContent/tabid/125/ID/%s",
							id));
			// 已读公告: the home screen's badge leaves these out (",id," each)
			SharedPreferences read = activity.getSharedPreferences("notice_ids", Context.MODE_PRIVATE);
			// The id is appended each time a notice is opened, so a notice opened twice is
			// recorded twice. commit writes the preference synchronously before the next screen
			// starts.
			read.edit().putString("idsString", read.getString("idsString", "") + "," + id + ",").commit();
			activity.startActivity(intent);
		}
	}

	/**
	 * Builds the notices view, the header, the cursor, the three pages and their listeners, in
	 * that order.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_search_activity);
		webView = this.findView(R.id.webView1, WebView.class);
		// The date becomes part of the notices URL. For example, a run on some day requests
		// ...notices.jsp?date=yyyy-MM-dd for that day.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		webViewSetting(webView, String.format(
				"%scommon/notices.jsp?date=%s",
				HttpService.server(),
				dateFormat.format(new Date())));

		HeaderHelper header = HeaderHelper.helper(this);
		header.setText("阳光e旅-公交查询");
		header.rightVisible(View.INVISIBLE);
		header.backAble();
		// initAnima must run before the page change listener below is created, because that
		// listener reads offset and bmgW once, when it is built.
		initAnima();
		showView = findViewById(R.id.showview);

		myviewpage = (ViewPager) findViewById(R.id.page);
		// Each page is inflated once and kept in this list, so typed text and result lists survive
		// swiping between pages.
		listviews = new ArrayList<View>();
		inflater = getLayoutInflater();
		layout1 = inflater.inflate(R.layout.bus_line_search_activity, null);
		layout2 = inflater.inflate(R.layout.bus_station_search_activity, null);
		layout4 = inflater.inflate(R.layout.bus_transfer_activity, null);
		listviews.add(layout1);
		listviews.add(layout2);
		listviews.add(layout4);

		// Each box reloads its history on click, so entries saved by a search in this session show
		// up without reopening the screen.
		autoCompleteTextView = (AutoCompleteTextView) layout1
				.findViewById(R.id.editText2);
		initAutoComplete("lineHistory", autoCompleteTextView);
		autoCompleteTextView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				initAutoComplete("lineHistory", autoCompleteTextView);
			}
		});
		autoCompleteTextView2 = (AutoCompleteTextView) layout2
				.findViewById(R.id.editText2);
		initAutoComplete("stationHistory", autoCompleteTextView2);
		autoCompleteTextView2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				initAutoComplete("stationHistory", autoCompleteTextView2);
			}
		});
		autoCompleteTextView5 = (AutoCompleteTextView) layout4
				.findViewById(R.id.editText1);
		initAutoComplete("stationHistory", autoCompleteTextView5);
		autoCompleteTextView5.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				initAutoComplete("stationHistory", autoCompleteTextView5);
			}
		});
		autoCompleteTextView6 = (AutoCompleteTextView) layout4
				.findViewById(R.id.editText2);
		initAutoComplete("stationHistory", autoCompleteTextView6);
		autoCompleteTextView6.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				initAutoComplete("stationHistory", autoCompleteTextView6);
			}
		});

		// Tab views map to page positions 0, 1 and 2, in the same order as listviews.
		page1 = (TextView) findViewById(R.id.tab_l);
		page2 = (TextView) findViewById(R.id.tab_s);
		page4 = (TextView) findViewById(R.id.tab_f);

		page1.setOnClickListener(new MyNavOnClickListener(0));
		page2.setOnClickListener(new MyNavOnClickListener(1));
		page4.setOnClickListener(new MyNavOnClickListener(2));

		// The adapter gets the same list object that loadDatas reads.
		mypagetadapter = new MyPagerAdapter(listviews);
		myviewpage.setAdapter(mypagetadapter);

		myviewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			// Cursor x positions for each page, worked out once. For example, a screen 720 px wide
			// with a 60 px cursor gives offset 90, one = 240, two = 480 and three = 750.
			int one = offset * 2 + bmgW;
			int two = one * 2;
			int three = one * 3 + bmgW / 2;

			// Picks a slide from the previous page's position to the new one, then records the new
			// page in currIndex. Page replies with the current-page kind rely on currIndex being
			// up to date.
			public void onPageSelected(int pos)
			{
				Animation animation = null;
				switch (pos)
				{
				case 0:
					if (currIndex == 1)
					{
						animation = new TranslateAnimation(one, 0, 0, 0);
					}
					else if (currIndex == 2)
					{
						animation = new TranslateAnimation(two, 0, 0, 0);
					}
					else if (currIndex == 3)
					{
						animation = new TranslateAnimation(three, 0, 0, 0);
					}
					break;
				case 1:
					if (currIndex == 0)
					{
						animation = new TranslateAnimation(offset, one, 0, 0);
					}
					else if (currIndex == 2)
					{
						animation = new TranslateAnimation(two, one, 0, 0);
					}
					else if (currIndex == 3)
					{
						animation = new TranslateAnimation(three, one, 0, 0);
					}
					break;
				case 2:
					if (currIndex == 1)
					{
						animation = new TranslateAnimation(one, two, 0, 0);
					}
					else if (currIndex == 0)
					{
						animation = new TranslateAnimation(offset, two, 0, 0);
					}
					else if (currIndex == 3)
					{
						animation = new TranslateAnimation(three, two, 0, 0);

					}
					break;
				case 3:
					if (currIndex == 1)
					{
						animation = new TranslateAnimation(one, three, 0, 0);
					}
					else if (currIndex == 0)
					{
						animation = new TranslateAnimation(offset, three, 0, 0);
					}
					else if (currIndex == 2)
					{
						animation = new TranslateAnimation(two, three, 0, 0);
					}
					break;
				}
				currIndex = pos;
				animation.setFillAfter(true);// True:图片停在动画结束位置
				animation.setDuration(300);
				cursor.setAnimation(animation);
			}

			public void onPageScrolled(int arg0, float arg1, int arg2)
			{
			}

			public void onPageScrollStateChanged(int arg0)
			{

			}
		});
		// 绑定按钮事件
		bindLinters();

	}

	/**
	 * 保存搜索历史到缓存（SharedPreferences）
	 * 
	 * @param field
	 *            保存的字段
	 * @param text
	 *            输入的查询
	 */
	private void saveHistory(String field, String text)
	{
		// History is one string of entries, each wrapped in commas. Saving "1" and then "2" gives
		// ",1,,2,".
		SharedPreferences sp = getSharedPreferences("network_url", Context.MODE_PRIVATE);
		String longhistory = sp.getString(field, "");
		// The wrapped commas make this an exact-entry check, so saving "1" does not match a stored
		// "11". A repeated search leaves the string unchanged and keeps its old position.
		if (!longhistory.contains("," + text + ","))
		{
			StringBuilder sb = new StringBuilder(longhistory);
			if (sb != null && !sb.toString().equals(""))
			{
				sb.append("," + text + ",");
			}
			else
				sb.append("," + text + ",");
			sp.edit().putString(field, sb.toString()).commit();
		}
	}

	/**
	 * 初始化AutoCompleteTextView，最多显示50项提示
	 */
	private void initAutoComplete(String field, AutoCompleteTextView auto)
	{
		// Reads the same preference file and field that saveHistory writes.
		SharedPreferences sp = getSharedPreferences("network_url", Context.MODE_PRIVATE);
		String longhistory = sp.getString(field, "");
		// With no stored history, no adapter or focus listener is set, and the box gets no
		// dropdown.
		if (longhistory != null && !longhistory.equals("") && longhistory != "")
		{
			// Removing the outer commas and splitting on ",," turns ",1,,2," into ["1", "2"].
			String[] histories = longhistory.substring(1,
					longhistory.length() - 1).split(",,");
			// 为方便输入新搜索内容后的重新检测，初始化adapter，利用倒序循环将新数据顺序提前
			String[] newHistories1 = new String[histories.length];
			// The list is reversed so the newest entry comes first: ["1", "2"] becomes ["2", "1"].
			for (int i = 0; i < histories.length; i++)
			{
				newHistories1[i] = histories[histories.length - 1 - i];
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					R.layout.simple_dropdown_item, newHistories1);
			// Past 50 entries, only the 50 newest are offered. Taken from the end, they come out
			// newest first. The stored string itself is not trimmed.
			if (histories.length > 50)
			{
				// 只保留最近50条的记录
				String[] newHistories;
				newHistories = new String[50];
				for (int i = 0; i < 50; i++)
				{
					newHistories[i] = histories[histories.length - 1 - i];
				}
				adapter = new ArrayAdapter<String>(this,
						R.layout.simple_dropdown_item, newHistories);
			}

			auto.setAdapter(adapter);
			auto.setDropDownBackgroundResource(R.drawable.drop_bg);
			// The dropdown opens as soon as the box gets focus, before anything is typed.
			auto.setOnFocusChangeListener(new View.OnFocusChangeListener()
			{
				public void onFocusChange(View v, boolean hasFocus)
				{
					AutoCompleteTextView view = (AutoCompleteTextView) v;
					if (hasFocus)
					{
						view.showDropDown();
					}
				}
			});
		}
	}

	// page: the page whose search answered (its list is filled even when another page is shown)
	private void loadDatas(List<FanganPath> list, int page)
	{
		// An empty reply shows a message. The page's list keeps whatever adapter it had; the
		// search button cleared that adapter beforehand.
		if (Arrays.emptyList(list))
		{
			LoadingView.showLoading("查不到公交线路，请重新输入搜索条件。", this);
		}
		else
		{
			// page selects the page's own ListView, since each page layout has its own view with
			// the id bus_list.
			ListView listView = (ListView) listviews.get(page).findViewById(
					R.id.bus_list);
			List<Map<String, String>> listdatas = new ArrayList<Map<String, String>>();
			for (FanganPath fp : list)
			{
				String tString = fp.getCurName();
				// In the distance mode, the current-stop text is replaced. Both numbers must parse
				// as integers. For example, a start number of 8 and a near number of 5 give
				// "还有3站". Equal numbers give "车到…了". A missing near number gives "没有离…最近的车".
				if (isSts)
				{
					tString = fp.getStartName();
					int startSn = Integer.parseInt(fp.getStartSn());
					if (Strings.notNull(fp.getNearSn()))
					{
						int nearSn = Integer.parseInt(fp.getNearSn());
						if (startSn == nearSn)
						{
							tString = "车到" + tString + "了";
						}
						else
						{
							tString = "最近到" + tString + "还有"
									+ (startSn - nearSn) + "站";
						}
					}
					else
					{
						tString = "没有离" + tString + "最近的车";
					}
				}
				// Each row keeps the list order, so a row's position equals the entry's index in
				// the reply. The click listeners depend on this.
				Map<String, String> render = new HashMap<String, String>();
				render.put("scheme", fp.getStartName());
				render.put("line", fp.getRunPathName());
				render.put("info", fp.getEndName());
				render.put("cur", tString);
				render.put("tag", fp.getRunPathId());
				listdatas.add(render);
			}
			// The keys pair up by position with the view ids in the row layout: scheme, line,
			// info, cur, tag.
			SimpleAdapter adapter = new SimpleAdapter(
					this, listdatas, R.layout.bus_sts_list_render, new String[] {
							"scheme", "line", "info", "cur", "tag" },
					new int[] { R.id.list_scheme, R.id.list_line, R.id.list_info,
							R.id.list_cur, R.id.tag });
			listView.setAdapter(adapter);
		}
	}

	/**
	 * Hides the soft keyboard using the window token of the view that currently has focus.
	 * HIDE_NOT_ALWAYS leaves a keyboard open that the user opened explicitly.
	 */
	private void hideKeyBorad()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Wires the search buttons, result-row taps and the locate button on the three pages.
	 */
	private void bindLinters()
	{
		final View lineView = layout1;
		final Button lineSearch = (Button) lineView.findViewById(R.id.bus_search);
		ListView listView1 = (ListView) lineView.findViewById(R.id.bus_list);
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id)
			{
				// The row position indexes the latest line reply. This relies on loadDatas having
				// built the rows from that same list, in the same order.
				final FanganPath select = lineSearchAsk.getEntity().getLines()
						.get(position);
				CountUtil count = new CountUtil();
				count.getCount("线路点击", select.getRunPathName());
				// The array alternates extra names and values for the detail screen.
				pushPage(LineFullDetailActivity.class, new String[] {
						"runPathId", select.getRunPathId(), "runPathName",
						select.getRunPathName(), "selStationId",
						select.getCurName(), "isShangxing", "true" });
			}
		});
		lineSearch.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String lineName = autoCompleteTextView.getText().toString()
						.trim();
				if (lineName.length() != 0)
				{
					saveHistory("lineHistory", lineName);
					ListView listView = (ListView) lineView
							.findViewById(R.id.bus_list);
					// Old results are cleared right away, so they are not shown or tapped while
					// the new request is pending.
					listView.setAdapter(null);
					LineSearchParam lineSearchParam = new LineSearchParam();
					lineSearchParam.setName(lineName);
					lineSearchAsk.ask(lineSearchParam);
					hideKeyBorad();
				}
			}
		});

		final View stationView = layout2;
		ListView listView2 = (ListView) stationView.findViewById(R.id.bus_list);
		listView2.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id)
			{
				final FanganPath select = stationSearchAsk.getEntity().getLines()
						.get(position);
				CountUtil count = new CountUtil();
				count.getCount("线路点击", select.getRunPathName());
				pushPage(LineFullDetailActivity.class, new String[] {
						"runPathId", select.getRunPathId(), "runPathName",
						select.getRunPathName(), "selStationId",
						select.getCurName(), "isShangxing", "true" });
			}
		});

		Button stationSearch = (Button) stationView.findViewById(R.id.bus_search);
		stationSearch.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String stationName = autoCompleteTextView2.getText().toString()
						.trim();
				if (stationName.length() != 0)
				{
					// 将搜索的关键字保存一下
					saveHistory("stationHistory", stationName);
					ListView listView = (ListView) stationView
							.findViewById(R.id.bus_list);
					listView.setAdapter(null);
					StationSearchParam stationSearchParam = new StationSearchParam();
					stationSearchParam.setName(stationName);
					stationSearchAsk.ask(stationSearchParam);
					hideKeyBorad();
				}
			}
		});

		// The transfer page makes no request here. It passes both names to BusTransferActivity.
		final View transferView = layout4;
		Button transferSearch = (Button) transferView.findViewById(R.id.bus_search);
		transferSearch.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{

				Intent intent = new Intent(SearchActivity.this,
						BusTransferActivity.class);
				String startName = autoCompleteTextView5.getText().toString()
						.trim();
				String endName = autoCompleteTextView6.getText().toString().trim();
				// Nothing happens unless both the start and the end are filled in. Both names are
				// then saved to the station history, which also feeds the other station boxes.
				if (startName.length() != 0 && endName.length() != 0)
				{
					saveHistory("stationHistory", startName);
					saveHistory("stationHistory", endName);
					intent.putExtra("startName", startName);
					intent.putExtra("endName", endName);
					SearchActivity.this.startActivity(intent);
				}
			}
		});

		// The locate button gets a position fix, then asks for stations near it. Replies come back
		// through onResponseSuccess as the nearby-station chooser.
		ImageView locButton = (ImageView) transferView
				.findViewById(R.id.bus_loc_btn);
		locButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				YiDuLocationWapper.getLocData(new YiDuLocationWapper.OnLocationedListener()
				{
					public void OnLocationed(BDLocation bdLocation)
					{
						GeoSearchParam geoSearchParam = new GeoSearchParam();
						// GeoPoint takes whole microdegrees, so 30.123456° becomes 30123456.
						GeoPoint pt = new GeoPoint(
								(int) (bdLocation.getLatitude() * 1e6),
								(int) (bdLocation.getLongitude() * 1e6));
						GeoPoint ptBd = CoordinateConvert
								.fromWgs84ToBaidu(pt);

						double log = ptBd.getLongitudeE6() / 1E6;
						double la = ptBd.getLatitudeE6() / 1E6;
						// Subtracts the conversion's shift from the raw reading instead of adding
						// it. For example, a raw longitude of 120.000 that converts to 120.005 is
						// sent as 119.995.
						double gpsLog = bdLocation.getLongitude() * 2 - log;
						double gpsLa = bdLocation.getLatitude() * 2 - la;
						geoSearchParam.setLatitude(String.valueOf(gpsLa));
						geoSearchParam.setLongitude(String.valueOf(gpsLog));
						geoSearchParam.setLim("1000");
						geoSearchAsk.ask(geoSearchParam);
					}

					// A failed fix shows its message and sends no nearby search.
					public void OnException(String msg)
					{
						LoadingView.showLoading(msg, SearchActivity.this);
					}
				});

			}
		});
	}

	/**
	 * Positions the cursor image in the first tab and sets offset and bmgW, which the page change
	 * listener needs.
	 */
	private void initAnima()
	{
		cursor = (ImageView) findViewById(R.id.cursor);
		bmgW = BitmapFactory.decodeResource(getResources(), R.drawable.bus_cursor)
				.getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// Centres the cursor within one third of the screen width. For example, 720 px and a 60 px
		// bitmap give (240 − 60) / 2 = 90.
		offset = (screenW / 3 - bmgW) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);
	}

	/**
	 * Serves the pre-inflated page views from a fixed list. It never creates views.
	 */
	class MyPagerAdapter extends PagerAdapter
	{
		List<View> views;

		public MyPagerAdapter(List<View> v)
		{
			views = v;
		}

		/**
		 * The view leaves the pager but stays in the list, so it can be added back with its state
		 * intact.
		 */
		public void destroyItem(View arg0, int arg1, Object arg2)
		{
			((ViewPager) arg0).removeView(views.get(arg1));
		}

		public void finishUpdate(View arg0)
		{
		}

		public int getCount()
		{
			return views.size();
		}

		/**
		 * Returns the view itself as the page key, which is what lets isViewFromObject compare by
		 * identity.
		 */
		public Object instantiateItem(View arg0, int arg1)
		{
			((ViewPager) arg0).addView(views.get(arg1));
			return views.get(arg1);
		}

		public boolean isViewFromObject(View arg0, Object arg1)
		{
			return arg0 == arg1;
		}

		public void restoreState(Parcelable arg0, ClassLoader arg1)
		{
		}

		/**
		 * No pager state is saved or restored.
		 */
		public Parcelable saveState()
		{
			return null;
		}

		public void startUpdate(View arg0)
		{
		}

	}

	/**
	 * Moves the pager to a fixed page when a tab is tapped. The pager then raises onPageSelected,
	 * which slides the cursor.
	 */
	class MyNavOnClickListener implements View.OnClickListener
	{
		int index = 0;

		MyNavOnClickListener(int index)
		{
			this.index = index;
		}

		/**
		 * The second argument makes the pager scroll smoothly instead of jumping.
		 */
		public void onClick(View arg0)
		{
			myviewpage.setCurrentItem(index, true);
		}

	}

	/**
	 * The text boxes in use are the line box (page 0), the station box (page 1), and the transfer
	 * start and end boxes (5 and 6).
	 */
	private AutoCompleteTextView autoCompleteTextView;
	private AutoCompleteTextView autoCompleteTextView2;
	private AutoCompleteTextView autoCompleteTextView3;
	private AutoCompleteTextView autoCompleteTextView4;
	private AutoCompleteTextView autoCompleteTextView5;
	private AutoCompleteTextView autoCompleteTextView6;

	private LayoutInflater inflater;

	private View showView;

}
