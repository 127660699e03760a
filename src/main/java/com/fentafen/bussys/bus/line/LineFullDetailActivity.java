/*
 * Shows one bus route's stops as a horizontal strip, with the timetable, live bus counts per stop,
 * a nearest-bus message, favourites and arrival reminders. ask() sends the timetable and route
 * queries together. The route reply stores both direction lists and starts the GPS query. Only the
 * GPS reply computes the nearest-bus text and rebuilds the strip through reloadData, which then
 * wires node clicks in bindClick. isShangXing picks the direction for every query and list, and
 * selStationId plus snnumString carry the selected stop from one round to the next.
 */
package com.fentafen.bussys.bus.line;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.entity.BusLineStationEntity;
import com.fentafen.bussys.bus.entity.PoiEntity;
import com.fentafen.bussys.bus.gps.GpsForRPFAsk;
import com.fentafen.bussys.bus.gps.GpsForRPFEntity;
import com.fentafen.bussys.bus.gps.GpsForRPFParam;
import com.fentafen.bussys.bus.line.nt.BkNoticeRunnable;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.bus.util.TreeNodeHelper;
import com.fentafen.bussys.map.YiDuLocationWapper;
import com.fentafen.lang.Strings;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.Alert;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.List;

public class LineFullDetailActivity extends YiduHttpActivity {

	/**
	 * Route query whose entity supplies both direction stop lists; its success reply is what
	 * triggers gps().
	 */
	private LineAsk lineAsk = new LineAsk(this);

	/**
	 * Created lazily on the first ask() and reused after that.
	 */
	private BusTimeAsk busTimeAsk;
	/**
	 * GPS query whose entity list of buses feeds the per-stop bus icons and the nearest-bus
	 * message.
	 */
	private GpsForRPFAsk gpsForRPFAsk = new GpsForRPFAsk(this);

	private StationPoiAsk stationPoiAsk = new StationPoiAsk(this);

	/** 当前用户选择的站点序号，默认为1, 用于展示左右图片的时候，默认用 */
	private int cur = 0;
	/**
	 * 1-based number given to the next drawn node, so it skips stops that reloadData does not
	 * draw.
	 */
	private int index = 1;
	private BusLineStationEntity ble = null;

	/** 站点节点帮助类 */
	private TreeNodeHelper helper = null;

	/**
	 * Read from the intent and sent with every route, timetable, GPS and reminder request.
	 */
	private String runPathId;

	/**
	 * When both this and endStationId are non-null, reloadData draws only the stops between them.
	 */
	private String startStationId;

	private String endStationId;

	/**
	 * Holds a station name, not an id: both bindClick and the matching code compare it with
	 * getBusStationName.
	 */
	private String selStationId;
	/**
	 * Sn of the selected stop, parsed as an integer when counting stops to the nearest bus.
	 */
	private String snnumString;

	/** 开始时间 */
	private String startTime;

	/**
	 * Interval text shown in the timetable; onResponseSuccess gives it a 分钟 suffix when the suffix
	 * is missing.
	 */
	private String spaceTiem;

	/** 结束时间 */
	private String endTime;

	/** 当前站点的总个数 */
	private int total = 0;

	private TextView startTimeTextView;

	private Button storeButton;

	private TextView spaceTimeTextView;

	private TextView info;
	/**
	 * The list currently on screen. Both bindClick and the GPS reply index into it.
	 */
	private List<BusLineStationEntity> stationEntitiy;
	/**
	 * Set from the route reply; up direction (shangxing), used when isShangXing is true.
	 */
	private List<BusLineStationEntity> shangxing;
	private List<BusLineStationEntity> xiangxing;
	private ImageView roundImg;

	/**
	 * Stop used by the arrival reminder and by the station favourite; it stays null until
	 * reloadData selects one.
	 */
	private BusLineStationEntity curBusLineStationEntity = null;

	private boolean isShangXing;

	/**
	 * Dialog item order matters: index 0 saves the line, index 1 saves the station, index 2 saves
	 * nothing.
	 */
	public static final String[] storeType = { "线路", "站点", "取消" };

	/**
	 * Only id 0, which comes from the store button's showDialog(0), builds a dialog. Any other id
	 * returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("收藏类型");
			builder.setItems(storeType, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The 'which' argument contains the index position
					// of the selected item
					if (which == 0) {
						// Entries are stored as "id:name".
						saveStore("lineStore", getIntent().getStringExtra("runPathId") + ":"
								+ getIntent().getStringExtra("runPathName"));
					}
					// Tapping 取消 (index 2) matches neither branch, so the list only closes.
					if (which == 1 && curBusLineStationEntity != null) {
						saveStore("stationStore", curBusLineStationEntity.getBusStationId() + ":"
								+ curBusLineStationEntity.getBusStationName());
					}
				}
			});
			dialog = builder.create();
			break;
		default:
			break;
		}
		return dialog;
	}

	/**
	 * Appends text wrapped in commas to a comma-joined history under field. For example, "" plus
	 * "12:A" gives ",12:A,", and then adding "34:B" gives ",12:A,,34:B,".
	 */
	private void saveStore(String field, String text) {
		SharedPreferences sp = getSharedPreferences("network_url", Context.MODE_PRIVATE);
		String longhistory = sp.getString(field, "");
		// Because every entry has a comma on each side, this check finds an exact entry and skips
		// duplicates, not just partial matches.
		if (!longhistory.contains("," + text + ",")) {
			StringBuilder sb = new StringBuilder(longhistory);
			if (sb.toString() == null || sb.toString().equals("")) {
				sb.append("," + text + ",");
			} else {
				sb.append("," + text + ",");
			}
			sp.edit().putString(field, sb.toString()).commit();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_line_full_detail_activity);
		HeaderHelper the = HeaderHelper.helper(this);
		the.backAble();
		the.setText("线路信息");
		startTimeTextView = (TextView) findViewById(R.id.bus_start_time);
		spaceTimeTextView = (TextView) findViewById(R.id.bus_space_time);
		roundImg = findView(R.id.roundImg, ImageView.class);

		ImageView refresh = the.getRight();
		refresh.setImageResource(R.drawable.com_refresh);
		refresh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ask();
			}
		});

		// The reminder is built only after the user confirms a dialog that names the current stop.
		findView(R.id.bus_notice, Button.class).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(LineFullDetailActivity.this);
				builder.setMessage("确认设置到站提醒：" + (curBusLineStationEntity == null ? "" : curBusLineStationEntity.getBusStationName()));
				builder.setTitle("到站提醒");
				builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// A stop without an id gets no reminder, but the dialog still closes.
						if (curBusLineStationEntity != null
								&& !Strings.isNull(curBusLineStationEntity.getBusStationId())) {
							GpsForRPFParam gpsForRPFParam = new GpsForRPFParam();
							gpsForRPFParam.setRpId(runPathId);
							gpsForRPFParam.setFlag(curBusLineStationEntity.getFlag());
							String curStationId, upStationId, upNStationId;
							upStationId = upNStationId = null;
							curStationId = curBusLineStationEntity.getBusStationId();
							List<BusLineStationEntity> bleTempEntities = null;
							int i = 0;
							// A flag of "1" means the stop is in the up list; any other flag
							// searches the down list of the latest route reply.
							if ("1".equals(curBusLineStationEntity.getFlag())) {
								try {
									bleTempEntities = lineAsk.getEntity().getShangxing();
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {
								try {
									bleTempEntities = lineAsk.getEntity().getXiaxing();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							if (bleTempEntities != null) {
								boolean find = false;
								// After a match, i stays at that stop's position for the lookups
								// that follow.
								for (i = 0; i < bleTempEntities.size(); i++) {
									if (bleTempEntities.get(i) != null
											&& curStationId.equals(bleTempEntities.get(i).getBusStationId())) {
										find = true;
										break;
									}
								}
								if (find) {
									// The two stops before the current one are sent as advance
									// points. At index 0 both stay null, and at index 1 only
									// upStationId is set.
									if (i > 0 && bleTempEntities.get(i - 1) != null) {
										upStationId = bleTempEntities.get(i - 1).getBusStationId();
									}
									if (i > 1 && bleTempEntities.get(i - 2) != null) {
										upNStationId = bleTempEntities.get(i - 2).getBusStationId();
									}

									// The success message appears only when pushNotice returns
									// true.
									if (BkNoticeRunnable.pushNotice(gpsForRPFParam, curStationId, upStationId,
											upNStationId, curBusLineStationEntity)) {
										Alert.alertMessage("到站提醒制定成功，请保持本程序前台运行！", null);
									}
								}
							}
						}
						dialog.dismiss();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
		});

		storeButton = (Button) findViewById(R.id.bus_store);
		storeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(0);
			}
		});

		// Intent extras fix which route and stop range the screen shows. selStationId is compared
		// as a name later.
		runPathId = getIntent().getStringExtra("runPathId");
		startStationId = getIntent().getStringExtra("startStationId");
		endStationId = getIntent().getStringExtra("endStationId");
		selStationId = getIntent().getStringExtra("selStationId");
		the.setText(getIntent().getStringExtra("runPathName"));

		info = findView(R.id.busInfo, TextView.class);

		// The extra is a string. A missing value parses as false, which selects the down
		// direction.
		isShangXing = Boolean.parseBoolean(getIntent().getStringExtra("isShangxing"));

		findView(R.id.button1, Button.class).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Toggling direction starts the whole query chain again, so the lists, times and
				// GPS data all switch together.
				isShangXing = !isShangXing;
				ask();
			}
		});
		findView(R.id.startName, TextSwitcher.class).setFactory(new ViewSwitcher.ViewFactory() {

			public View makeView() {
				TextView t = new TextView(LineFullDetailActivity.this, null, R.style.bus_fangan_list_top_title);
				return t;
			}
		});

		findView(R.id.endName, TextSwitcher.class).setFactory(new ViewSwitcher.ViewFactory() {

			public View makeView() {
				TextView t = new TextView(LineFullDetailActivity.this, null, R.style.bus_fangan_list_top_title);
				t.setTextColor(t.getResources().getColor(R.color.toph));
				return t;
			}
		});

		ask();

	}

	private void ask() {
		info.setText("查询中，请稍候...");
		if (this.busTimeAsk == null) {
			busTimeAsk = new BusTimeAsk(this);
		}

		BusTimeParam bTimeParam = new BusTimeParam();
		bTimeParam.setRunPathId(runPathId);
		// The timetable query uses "0" for up and "2" for down, a different code from the "1"/"3"
		// pair that gps() uses.
		String flag = "0";
		if (!isShangXing) {
			flag = "2";
		}
		bTimeParam.setFlag(flag);
		// Both queries are sent without waiting. Their replies arrive independently in
		// onResponseSuccess.
		busTimeAsk.ask(bTimeParam);
		
		LineParam lineParam=new LineParam();
		lineParam.setRpId(this.runPathId);
		this.lineAsk.ask(lineParam);
	}

	private void reloadData() {

		// Picks the list for the current direction and also stores it for bindClick.
		List<BusLineStationEntity> stationEntities = xiangxing;
		stationEntitiy = xiangxing;
		if (isShangXing) {
			stationEntities = shangxing;
			stationEntitiy = shangxing;
		}

		// 用于记录设置顶部信息的开始和结束站点的名字
		BusLineStationEntity startStation = null;
		BusLineStationEntity endStation = null;
		// Default for the highlighted position if no stop matches the selection.
		cur = 1;
		if (stationEntities != null && stationEntities.size() > 0) {

			LinearLayout tree = (LinearLayout) findViewById(R.id.bus_line_tree_node_container);
			// The strip is rebuilt from scratch on every GPS reply.
			tree.removeAllViews();

			index = 1;
			// Safe to read here because reloadData runs from the GPS reply handler.
			GpsForRPFEntity gpsForRPFEntity = gpsForRPFAsk.getEntity();
			for (int i = 0; i < stationEntities.size(); i++) {
				if (stationEntities == null || stationEntities.size() == 0) {
					return;
				}

				total = stationEntities.size();
				helper = TreeNodeHelper.newNode(this);
				ble = stationEntities.get(i);
				if (ble.getBusStationName() != null) {
					// With a range given, the first stop matching either id becomes the start and
					// the next match becomes the end. Stops before the start are skipped.
					if (startStationId != null && endStationId != null) {
						if (ble.getBusStationId().equals(startStationId) || ble.getBusStationId().equals(endStationId)) {
							if (startStation == null) {
								startStation = ble;
							} else {
								endStation = ble;
							}
						}
						// 找到开始站点之前的站点不显示
						if (startStation == null) {
							continue;
						} else {
							// When endStationId is non-empty, the loop stops at the second match
							// before a node is drawn for it.
							if (!endStationId.equals(""))
								if (endStation != null) {// 都找到了
									break;
								}
						}
					}
					helper.text.setText(ble.getBusStationName());
					helper.middle.setText(index + ".");
					// Counts buses at this stop: an outstate of "0" adds to the left icon (num),
					// and any other value adds to the right (rNum).
					for (PoiEntity poiEntity : gpsForRPFEntity.getLists()) {
						if (poiEntity.getBusStationId().equals(ble.getBusStationId())) {
							if (poiEntity.getOutstate().equals("0")) {
								helper.num++;
							} else {
								helper.rNum++;
							}
						}
					}

					// A count badge is shown only above one. Three buses show the icon plus "3",
					// while one bus shows the icon alone.
					if (helper.num > 0) {
						helper.left.setVisibility(View.VISIBLE);
						if (helper.num > 1) {
							helper.leftText.setVisibility(View.VISIBLE);
							helper.leftText.setText(helper.num + "");
						}
					}
					if (helper.rNum > 0) {
						helper.right.setVisibility(View.VISIBLE);
						if (helper.rNum > 1) {
							helper.rightText.setVisibility(View.VISIBLE);
							helper.rightText.setText(helper.rNum + "");
						}
					}
					helper.node.setFocusable(true);
					// The node id is the list index i, not the display number, and bindClick looks
					// nodes up by that id.
					helper.node.setId(i);
					tree.addView(helper.node);

					String stationName = ble.getBusStationName() == null ? "" : ble.getBusStationName();
					String selName = selStationId == null ? "" : selStationId;
					// The two contains checks together mean the name equals selStationId exactly.
					if (stationName.contains(selName) && selName.contains(stationName)) {
						cur = index;
						curBusLineStationEntity = ble;
						helper.text.setBackgroundColor(getResources().getColor(R.color.toph));
					}

					// With no selection, the first stop in the list becomes current and only node
					// 0 is highlighted.
					if (selName == null || selName.equals("")) {
						cur = 1;
						curBusLineStationEntity = stationEntities.get(0);
						if (i == 0) {
							helper.text.setBackgroundColor(getResources().getColor(R.color.toph));
						}
					}
					index++;
				}

			}

			
			// With a range, the header shows the found start stop and the end stop, falling back
			// to the last stop in the list.
			if (startStationId != null && endStationId != null) {
				findView(R.id.startName, TextSwitcher.class).setText(startStation.getBusStationName());
				// With no end station the stops run to the end of the line.
				findView(R.id.endName, TextSwitcher.class).setText((endStation != null ? endStation
						: stationEntities.get(stationEntities.size() - 1)).getBusStationName());
			} else {
				findView(R.id.startName, TextSwitcher.class).setText(stationEntities.get(0).getBusStationName());
				findView(R.id.endName, TextSwitcher.class).setText(
						stationEntities.get(stationEntities.size() - 1).getBusStationName());
			}

			final int fc = cur;
			// Waits 500 ms so the new nodes have been laid out and getLeft is valid. It then
			// scrolls so the current node's left edge sits at mid-screen. For example, left 800 on
			// a 720-wide display scrolls to 440.
			new Handler().postDelayed(new Runnable() { // 延迟滚动到当前站点
						public void run() {
							HorizontalScrollView hView = findView(R.id.scrollView, HorizontalScrollView.class);
							LinearLayout tree = (LinearLayout) findViewById(R.id.bus_line_tree_node_container);
							View curView = tree.getChildAt(fc - 1);
							hView.smoothScrollTo(curView.getLeft()
									- (getWindowManager().getDefaultDisplay().getWidth() / 2), 0);
						}
					}, 500);
		}
		// Click handlers are attached only after the nodes exist, because bindClick finds them by
		// id.
		bindClick();
	}

	/**
	 * A click stores the station's name and sn, then queries again so the whole view refreshes
	 * around that station. Stops that reloadData skipped have no node.
	 */
	public void bindClick() {
		for (int i = 0; i < stationEntitiy.size(); i++) {
			final String selStationId1 = stationEntitiy.get(i).getBusStationName();
			final String sn = stationEntitiy.get(i).getSn();
			// Returns null for stops that were not drawn, which the null check skips.
			View node = findViewById(i);
			if (node != null) node.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					LineFullDetailActivity.this.selStationId = selStationId1;
					LineFullDetailActivity.this.snnumString = sn;
					ask();
				}
			});
		}
	}

	@Override
	public void onResponseSuccess(Mvc t) {
		super.onResponseSuccess(t);
		// Route reply: it only stores the lists. Drawing waits for the GPS reply that this branch
		// starts.
		if (t == this.lineAsk) {// 线路站点返回成功

			LineEntity lineEntity = lineAsk.getEntity();
			xiangxing = lineEntity.getXiaxing();
			shangxing = lineEntity.getShangxing();
			// A roundRunPath of "0" shows the loop icon and hides the direction toggle.
			if ("0".equals(lineEntity.getRoundRunPath())) {
				roundImg.setVisibility(View.VISIBLE);
				findViewById(R.id.button1).setVisibility(View.GONE);
			}

			/** 每次返回成功，都继续调用GPS */
			this.gps();
		} else if (t == stationPoiAsk) {
			// Moves the shared location to the stop's minimum latitude and longitude.
			YiDuLocationWapper.yiDuLocationWapper.notifyLocation(stationPoiAsk.getEntity().getMinLat(), stationPoiAsk
					.getEntity().getMinLon());
			LoadingView.showLoading("设置成功", this);

		} else if (t == busTimeAsk) {

			boolean isYeBan = false;

			// A runFlag of "1" switches to the single departure-time layout without the interval
			// label.
			if ("1".equals(busTimeAsk.getEntity().getRunFlag())) {
				isYeBan = true;
			}

			if (isYeBan) {
				findViewById(R.id.bus_space_label).setVisibility(View.GONE);
				findTextView(R.id.bus_start_label).setText("发班时间:");
			}
			startTime = busTimeAsk.getEntity().getStartTime();
			endTime = busTimeAsk.getEntity().getEndTime();
			if (!isShangXing) {
				startTime = busTimeAsk.getEntity().getStartTime1();
				endTime = busTimeAsk.getEntity().getEndTime1();
			}
			spaceTiem = busTimeAsk.getEntity().getBusInterval();
			// Trims times to their first five characters, so "06:30:00" becomes "06:30". A missing
			// time becomes 未知.
			if (startTime != null && !startTime.equals("")) {
				startTime = startTime.length() > 5 ? startTime.substring(0, 5) : startTime;
			} else {
				startTime = "未知";
			}
			if (endTime != null && !endTime.equals("")) {
				endTime = endTime.length() > 5 ? endTime.substring(0, 5) : endTime;
			} else {
				endTime = "未知";
			}
			String busTime = startTime + "-" + endTime;
			// When both times are unknown, a single 未知 is shown instead of "未知-未知".
			if (busTime.equals("未知-未知")) {
				busTime = "未知";
			}
			// A bare number such as "10" becomes "10分钟". Empty or missing values become 未知.
			if (spaceTiem != null && !spaceTiem.equals("") && !spaceTiem.equals("未知")) {
				if (!spaceTiem.contains("分钟")) {
					spaceTiem = spaceTiem + "分钟";
				}
			} else {
				spaceTiem = "未知";
			}

			// In night mode the raw start time for the current direction replaces the range and is
			// not trimmed.
			if (isYeBan) {
				busTime = busTimeAsk.getEntity().getStartTime();
				if (!isShangXing) {
					busTime = busTimeAsk.getEntity().getStartTime1();
				}
			}

			startTimeTextView.setText(busTime);
			spaceTimeTextView.setText(spaceTiem);

		} else {
			// The remaining reply, from gpsForRPFAsk: it computes the nearest bus and then redraws
			// the strip.
			List<PoiEntity> list = gpsForRPFAsk.getEntity().getLists();
			int num = 0;
			boolean isHave = false;
			TextView minStationCallTextView = findTextView(R.id.minStationCall);
			stationEntitiy = xiangxing;
			if (isShangXing) {
				stationEntitiy = shangxing;
			}
			// Takes the sn of the stop whose name matches the selection. If nothing matches, the
			// previous snnumString is kept.
			if (selStationId != null) {
				for (int i = 0; i < stationEntitiy.size(); i++) {
					if (selStationId.equals(stationEntitiy.get(i).getBusStationName())) {
						snnumString = stationEntitiy.get(i).getSn();
						break;
					}
				}
			} else {
				if (stationEntitiy.size() > 0) {
					snnumString = stationEntitiy.get(0).getSn();
				}
			}
			String outState = "0";

			if (snnumString == null) {
				minStationCallTextView.setText("没有距离最近的车");
			} else {
				// Only buses at or before the selected stop count, and the smallest gap wins along
				// with that bus's outstate. For sn 7 and buses at 3, 5 and 9, the bus at 9 is
				// skipped and num becomes 2.
				for (int i = 0; i < list.size(); i++) {
					String snString = list.get(i).getVoiceSn();
					if (Integer.parseInt(snnumString) >= Integer.parseInt(snString)) {
						int num1 = Integer.parseInt(snnumString) - Integer.parseInt(snString);
						if (!isHave || num1 < num) {
							num = num1;
							outState = list.get(i).getOutstate();
						}
						isHave = true;
					}
				}
				// A gap of 0 means a bus is already at the stop only when one was found, because
				// num also starts at 0.
				if (num == 0) {
					if (isHave) {
						minStationCallTextView.setText("车辆已经到站");
					} else {
						minStationCallTextView.setText("没有距离最近的车");
					}

				} else if (num == 1) {
					// At one stop away, an outstate of "1" shows the about-to-arrive message
					// instead of the stop count.
					if ("0".equals(outState)) {
						minStationCallTextView.setText("距离最近的公交还有" + String.valueOf(num) + "站");
					} else if ("1".equals(outState)) {
						minStationCallTextView.setText("车辆将要进站，请做好上车准备");
					}
				} else {
					minStationCallTextView.setText("距离最近的公交还有" + String.valueOf(num) + "站");
				}
			}
			// The bus total covers every bus in the GPS reply, not only those before the selected
			// stop.
			info.setText("共有" + gpsForRPFAsk.getEntity().getLists().size() + "辆车");
			// Redraws last, so the strip uses the lists and GPS data from this round.
			this.reloadData();
			

		}

	}

	/**
	 * Switches to the night layout when the line name contains 夜班.
	 */
	private void yeban(String lineName) {
		if (lineName.contains("夜班")) {
			findViewById(R.id.bus_space_label).setVisibility(View.GONE);
			findTextView(R.id.bus_start_label).setText("发班时间:");
		}
	}

	private void gps() {
		GpsForRPFParam gpsForRPFParam = new GpsForRPFParam();
		gpsForRPFParam.setRpId(runPathId);
		// The GPS query uses "1" for up and "3" for down.
		gpsForRPFParam.setFlag(isShangXing ? "1" : "3");
		gpsForRPFAsk.ask(gpsForRPFParam, false);
	}

}
