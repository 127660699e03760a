package com.fentafen.bussys.bus;

import static com.fentafen.bussys.bus.BusTests.click;
import static com.fentafen.bussys.bus.BusTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.fentafen.Stub;
import com.fentafen.YiduApplication;
import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.line.LineFullDetailActivity;
import com.fentafen.os.activity.App;
import com.fentafen.stub.WebServiceStub;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The line detail screen and the arrival alert it starts, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LineDetailTest {

	private WebServiceStub server;

	@Before
	public void start() throws Exception {
		server = Stub.start();
	}

	/** Puts the stand-in's bus of that index at pos (half stops along its direction). */
	private void place(int bus, int pos) throws Exception {
		server.data.getJSONObject("bus").getJSONArray("buses").getJSONObject(bus).put("pos", pos);
	}

	private static LineFullDetailActivity open(String id, String name, String stop) {
		Intent intent = new Intent().putExtra("runPathId", id).putExtra("runPathName", name)
				.putExtra("selStationId", stop).putExtra("isShangxing", "true");
		return Robolectric.buildActivity(LineFullDetailActivity.class, intent).setup().get();
	}

	/** The stops shown, each as name plus "<" for a bus at it and ">" for one arriving. */
	private static String stops(LineFullDetailActivity a) {
		ViewGroup tree = a.findViewById(R.id.bus_line_tree_node_container);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < tree.getChildCount(); i++) {
			View node = tree.getChildAt(i);
			s.append(i > 0 ? " " : "").append(text(node, R.id.bus_line_tree_node_text))
					.append(node.findViewById(R.id.bus_line_tree_node_left).getVisibility() == View.VISIBLE ? "<" : "")
					.append(node.findViewById(R.id.bus_line_tree_node_right).getVisibility() == View.VISIBLE ? ">" : "");
		}
		return s.toString();
	}

	private static String switcher(LineFullDetailActivity a, int id) {
		return text(((TextSwitcher) a.findViewById(id)).getCurrentView());
	}

	/** The line detail of a trip on 1路 up, from one stop to another, as the station-to-station list opens it. */
	private static LineFullDetailActivity trip(String startId, String endId) {
		Intent intent = new Intent().putExtra("runPathId", "101").putExtra("runPathName", "1路")
				.putExtra("startStationId", startId).putExtra("endStationId", endId).putExtra("isShangxing", "true");
		LineFullDetailActivity a = Robolectric.buildActivity(LineFullDetailActivity.class, intent).setup().get();
		Stub.until(() -> text(a.findViewById(R.id.busInfo)).startsWith("共有"));
		return a;
	}

	@Test
	public void tripShowsTheStopsFromItsStart() {
		LineFullDetailActivity a = trip("1002", "1005");
		assertEquals("人民广场 市政府 中山公园", stops(a).replaceAll("[<>]", ""));
		assertEquals("人民广场 体育中心", switcher(a, R.id.startName) + " " + switcher(a, R.id.endName));
		// a tap on a stop shown selects it
		click(((ViewGroup) a.findViewById(R.id.bus_line_tree_node_container)).getChildAt(1));
		Stub.until(() -> text(a.findViewById(R.id.busInfo)).startsWith("共有"));
		View selected = ((ViewGroup) a.findViewById(R.id.bus_line_tree_node_container)).getChildAt(1).findViewById(R.id.bus_line_tree_node_text);
		assertEquals("市政府", text(selected));
		assertTrue(selected.getBackground() instanceof ColorDrawable);
		// with no end stop the trip runs to the end of the line
		LineFullDetailActivity toEnd = trip("1002", "");
		assertEquals("人民广场 市政府 中山公园 体育中心 大学城", stops(toEnd).replaceAll("[<>]", ""));
		assertEquals("人民广场 大学城", switcher(toEnd, R.id.startName) + " " + switcher(toEnd, R.id.endName));
	}

	@Test
	public void savingTheStopBeforeTheStopsArriveSavesNoStop() {
		Intent intent = new Intent().putExtra("runPathId", "102").putExtra("runPathName", "2路")
				.putExtra("selStationId", "市政府").putExtra("isShangxing", "true");
		LineFullDetailActivity a = Robolectric.buildActivity(LineFullDetailActivity.class, intent).create().get();
		a.findViewById(R.id.bus_store).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("", a.getSharedPreferences("network_url", 0).getString("stationStore", ""));
	}

	@Test
	public void lineDetailShowsStopsTimesAndBusesOfEachDirection() throws Exception {
		// 1路 up: the first bus listed is at 市政府, the second at 火车站
		place(0, 5);
		place(1, 1);
		LineFullDetailActivity a = open("101", "1路", "市政府");
		TextView info = a.findViewById(R.id.busInfo);
		Stub.until(() -> "共有2辆车".equals(text(info)));
		assertEquals("车辆已经到站", text(a.findViewById(R.id.minStationCall)));
		assertEquals("1路", text(a.findViewById(R.id.com_header_text)));
		Stub.until(() -> "06:00-22:00".equals(text(a.findViewById(R.id.bus_start_time))));
		assertEquals("06:00-22:00", text(a.findViewById(R.id.bus_start_time)));
		assertEquals("10分钟", text(a.findViewById(R.id.bus_space_time)));
		assertEquals("火车站 大学城", switcher(a, R.id.startName) + " " + switcher(a, R.id.endName));
		String up = stops(a);
		assertTrue(up, up.replaceAll("[<>]", "").equals("火车站 人民广场 市政府 中山公园 体育中心 大学城"));
		assertEquals(2, up.replaceAll("[^<>]", "").length());
		// the nearest bus, listed first, is arriving at 人民广场; the other is at 火车站
		place(0, 2);
		place(1, 1);
		click(a.findViewById(R.id.com_header_right_btn));
		Stub.until(() -> "车辆将要进站，请做好上车准备".equals(text(a.findViewById(R.id.minStationCall))));

		click(a.findViewById(R.id.button1));
		Stub.until(() -> "共有1辆车".equals(text(info)));
		Stub.until(() -> "06:30-22:30".equals(text(a.findViewById(R.id.bus_start_time))));
		assertEquals("06:30-22:30", text(a.findViewById(R.id.bus_start_time)));
		assertEquals("12分钟", text(a.findViewById(R.id.bus_space_time)));
		String down = stops(a);
		assertTrue(down, down.startsWith("大学城"));

		// refresh asks the running buses again: the bus has moved on half a stop
		click(a.findViewById(R.id.com_header_right_btn));
		Stub.until(() -> !down.equals(stops(a)));

		// a stop click selects that stop
		ViewGroup tree = a.findViewById(R.id.bus_line_tree_node_container);
		click(tree.getChildAt(4));
		Stub.until(() -> "共有1辆车".equals(text(info)));
		View selected = ((ViewGroup) a.findViewById(R.id.bus_line_tree_node_container)).getChildAt(4).findViewById(R.id.bus_line_tree_node_text);
		assertEquals("人民广场", text(selected));
		assertEquals(a.getResources().getColor(R.color.toph), ((ColorDrawable) selected.getBackground()).getColor());

		click(a.findViewById(R.id.bus_store));
		AlertDialog store = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(store).clickOnItem(0);
		shadowOf(store).clickOnItem(1);
		assertEquals(",101:1路,", a.getSharedPreferences("network_url", 0).getString("lineStore", ""));
		assertEquals(",1002:人民广场,", a.getSharedPreferences("network_url", 0).getString("stationStore", ""));
	}

	private static String lastNotice() {
		List<Notification> all = shadowOf((NotificationManager) App.globalContext().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		return all.isEmpty() ? "" : all.get(0).extras.getString(Notification.EXTRA_TEXT);
	}

	@Test
	public void arrivalAlertWarnsAtTheStopBeforeAndAtTheChosenStop() {
		// line 5路 up: 新区 科技园 体育中心 中山公园; its bus is arriving at 体育中心
		LineFullDetailActivity a = open("106", "5路", "中山公园");
		Stub.until(() -> "共有1辆车".equals(text(a.findViewById(R.id.busInfo))));
		assertEquals("新区 科技园 体育中心> 中山公园", stops(a));

		// the system ran low on memory before (the services then running were stopped): the alert still starts
		((YiduApplication) a.getApplication()).onLowMemory();
		click(a.findViewById(R.id.bus_notice));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认设置到站提醒：中山公园", shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		// the next poll finds the bus at 体育中心, one stop before
		Stub.until(() -> lastNotice().contains("上一站有车辆到达"));
		assertEquals("阳光好运-到站提醒", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
		// then the bus reaches 中山公园
		Stub.until(() -> lastNotice().equals("您制定的站点(中山公园)有车辆到达，请做好上下车准备..."));
	}
}
