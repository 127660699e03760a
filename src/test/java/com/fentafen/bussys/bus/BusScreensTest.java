/*
 * Drives the bus screens under Robolectric against the web service that Stub.start brings up
 * before each test. Each activity is built directly with the extras it reads, and the test follows
 * the intents it starts. Clicks go through BusTests.click so that posted work runs, and replies
 * that come later are awaited with Stub.until before any assertion. Tests that need a position
 * call BusTests.locateAtCityHall before tapping a location button, then read the nearby-stops
 * dialog through nearestStop. One test edits the service's station data and clears Mvc.cache
 * before and after, so cached replies neither hide the change nor keep it.
 */
package com.fentafen.bussys.bus;

import static com.fentafen.bussys.bus.BusTests.click;
import static com.fentafen.bussys.bus.BusTests.rowText;
import static com.fentafen.bussys.bus.BusTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.fentafen.Stub;
import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.bus.BusActivity;
import com.fentafen.bussys.bus.getoff.GetOffActivity;
import com.fentafen.bussys.bus.geton.GetOnActivity;
import com.fentafen.bussys.bus.line.LineActivity;
import com.fentafen.bussys.bus.line.LineFullDetailActivity;
import com.fentafen.bussys.bus.more.AboutUsActivity;
import com.fentafen.bussys.bus.more.BusInfoActivity;
import com.fentafen.bussys.bus.more.ErrorCorrectionActivity;
import com.fentafen.bussys.bus.more.MoreActivity;
import com.fentafen.bussys.bus.search.SearchFangAnActivity;
import com.fentafen.bussys.bus.setting.SettingActivity;
import com.fentafen.bussys.bus.station.StationActivity;
import com.fentafen.bussys.bus.sts.StsActivity;
import com.fentafen.bussys.bus.sts.StsDetailActivity;
import com.fentafen.mvc.Mvc;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The bus more page and the bus screens that nothing starts, each started with its extras. */
@RunWith(RobolectricTestRunner.class)
public class BusScreensTest {

	@Before
	public void start() throws Exception {
		// Runs before every test so the screens have the service to talk to; the test of a stop
		// without a name calls it again only to reach the data it returns.
		Stub.start();
	}

	private static String title(Activity a) {
		// Every screen titled here uses the shared header view com_header_text, so one lookup
		// reads any of their titles.
		return text(a.findViewById(R.id.com_header_text));
	}

	private static Intent next(Activity a, Class<?> expected) {
		// getNextStartedActivity removes the intent from the shadow's queue, so successive calls
		// check successive starts in order; if nothing was started the intent is null and the next
		// line throws instead of failing an assertion.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(expected.getName(), i.getComponent().getClassName());
		return i;
	}

	/** The first stop of the nearby stops' list that the location button opens. */
	private static Object nearestStop() {
		// The dialog shows only after the location fix and the nearby query return; this wait
		// accepts any dialog, including one left from earlier, which is why the station test waits
		// for a different one first.
		Stub.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// Item 0 is the first entry of the dialog's list; with the phone placed at 市政府 the tests
		// expect that stop.
		return ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0);
	}

	@Test
	public void morePageOpensRulesRatingAndAboutUs() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		// The menu entries are found by the tags "1", "2" and "3" on their views, not by id; tags
		// 1 and 2 both open the ebuy MainActivity and differ only in the title extra.
		click(more.getWindow().getDecorView().findViewWithTag("1"));
		assertEquals("乘坐规则", next(more, com.fentafen.bussys.ebuy.MainActivity.class).getStringExtra("title"));
		click(more.getWindow().getDecorView().findViewWithTag("2"));
		assertEquals("公交评价", next(more, com.fentafen.bussys.ebuy.MainActivity.class).getStringExtra("title"));
		click(more.getWindow().getDecorView().findViewWithTag("3"));

		// The intent that MoreActivity started is passed straight to AboutUsActivity, so it gets
		// the extras a real start would give.
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next(more, AboutUsActivity.class)).setup().get();
		click(about.findViewById(R.id.phone));
		// Read raw instead of through next, because a call intent is checked by its action and
		// number, not by a target class.
		Intent call = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:960000", call.getDataString());
		// BusInfoActivity built with no extras still shows the rules title.
		assertEquals("乘坐规则", title(Robolectric.buildActivity(BusInfoActivity.class).setup().get()));
	}

	@Test
	public void ratingIsSent() {
		PingJActivity a = Robolectric.buildActivity(PingJActivity.class).setup().get();
		((RadioGroup) a.findViewById(R.id.radioGroup2)).getChildAt(2).performClick();
		((EditText) a.findViewById(R.id.editText3)).setText("车内整洁");
		click(a.findViewById(R.id.button1));
		// The toast appears only after the service answers, so the test waits for its text instead
		// of asserting at once.
		Stub.until(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void stationSearchShowsTheLinesThroughTheStation() throws Exception {
		// The controller is kept so the same activity can later be taken through a stop and
		// restart.
		ActivityController<StationActivity> controller = Robolectric.buildActivity(StationActivity.class).setup();
		StationActivity a = controller.get();
		// The fix must be set before the location button is tapped, since the tap starts the
		// nearby lookup.
		BusTests.locateAtCityHall();
		click(a.findViewById(R.id.imageView1));
		assertEquals("市政府", nearestStop());
		((EditText) a.findViewById(R.id.editText1)).setText("市政府");
		click(a.findViewById(R.id.bus_search));
		// peekNextStartedActivity leaves the intent queued, so next can still take it and check
		// its class.
		Stub.until(() -> shadowOf(a).peekNextStartedActivity() != null);

		StsDetailActivity lines = Robolectric.buildActivity(StsDetailActivity.class, next(a, StsDetailActivity.class)).setup().get();
		assertEquals("线路", title(lines));
		// The heading counts the three lines the service lists through 市政府.
		assertEquals("共有3条线路", text(lines.findViewById(R.id.bus_start_station)));
		ListView list = lines.findViewById(R.id.bus_list);
		assertEquals("2路 汽车东站 人民医院", rowText(list, 1, R.id.list_line, R.id.list_scheme, R.id.list_info));
		// Passes position 1 and id 1 with no row view; the intent that follows comes from that
		// position alone.
		list.performItemClick(null, 1, 1);
		Intent detail = next(lines, LineFullDetailActivity.class);
		assertEquals("102", detail.getStringExtra("runPathId"));
		// The direction extra is the string "true", not a boolean.
		assertEquals("true", detail.getStringExtra("isShangxing"));

		// back from the result, the location icon lists the nearby stops again
		controller.pause().stop().restart().start().resume();
		// The dialog from the first lookup is kept so the wait below needs a new one; otherwise
		// nearestStop would return at once with the old list.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		click(a.findViewById(R.id.imageView1));
		Stub.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		assertEquals("市政府", nearestStop());
	}

	@Test
	public void stationResultWithoutItsLinesShowsNone() {
		// Only req and start are given, without the lines a real search adds, so the count shown
		// drops to 0.
		Intent intent = new Intent().putExtra("req", "station").putExtra("start", "市政府");
		StsDetailActivity lines = Robolectric.buildActivity(StsDetailActivity.class, intent).setup().get();
		assertEquals("共有0条线路", text(lines.findViewById(R.id.bus_start_station)));
	}

	@Test
	public void stationToStationListsTheDirectLines() throws Exception {
		StsActivity a = Robolectric.buildActivity(StsActivity.class).setup().get();
		BusTests.locateAtCityHall();
		click(a.findViewById(R.id.bus_loc_btn));
		assertEquals("市政府", nearestStop());
		EditText start = a.findViewById(R.id.editText1);
		start.setText("火车站");
		((EditText) a.findViewById(R.id.editText2)).setText("市政府");
		// Gives the screen a focused view, as it would have while the user typed in the start
		// field.
		shadowOf(a).setCurrentFocus(start);
		click(a.findViewById(R.id.bus_search));
		ListView list = a.findViewById(R.id.bus_list);
		// The adapter is set only when the reply arrives, so its presence marks the end of the
		// search.
		Stub.until(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("1路 火车站 市政府", rowText(list, 0, R.id.list_line, R.id.list_scheme, R.id.list_info));
		list.performItemClick(null, 0, 0);
		Intent detail = next(a, LineFullDetailActivity.class);
		// Here selStationId carries the stop's name, not a numeric id.
		assertEquals("市政府", detail.getStringExtra("selStationId"));
		assertEquals("true", detail.getStringExtra("isShangxing"));
	}

	@Test
	public void lineStopsListFlipsDirectionAndOpensAStop() {
		Intent intent = new Intent().putExtra("runPathId", "105").putExtra("runPathName", "夜班1路").putExtra("curName", "市政府");
		SearchFangAnActivity a = Robolectric.buildActivity(SearchFangAnActivity.class, intent).setup().get();
		ListView list = a.findViewById(R.id.listview);
		// Waits for both the list and the time text, so that neither assertion below runs on a
		// half-filled screen.
		Stub.until(() -> list.getAdapter() != null && "23:00-未知".equals(text(a.findViewById(R.id.bus_starttime))));
		assertEquals("夜班1路", title(a));
		// Rows show the stop's number from 1 before its name.
		assertEquals("1.火车站", rowText(list, 0, R.id.item));
		// button1 flips the direction; the first row then becomes the other end of the line.
		click(a.findViewById(R.id.button1));
		assertEquals("1.大学城", rowText(list, 0, R.id.item));
		// The down list runs 大学城, 市政府, 火车站, so position 1 is still 市政府, now with isShangxing
		// "false".
		list.performItemClick(null, 1, 1);
		Intent detail = next(a, LineFullDetailActivity.class);
		assertEquals("市政府", detail.getStringExtra("selStationId"));
		assertEquals("false", detail.getStringExtra("isShangxing"));
	}

	@Test
	public void lineStopsListLeavesOutAStopWithoutAName() throws Exception {
		// 夜班1路 up: 火车站 市政府 大学城, with 市政府 given no name
		JSONObject cityHall = Stub.start().data.getJSONObject("bus").getJSONArray("stations").getJSONObject(2);
		cityHall.put("name", "");
		// Clears the cached replies so the screen fetches the changed data instead of reusing an
		// earlier answer.
		Mvc.cache.clear();
		// The finally block restores the name and clears the cache again, so later tests see 市政府
		// even if an assertion fails.
		try {
			Intent intent = new Intent().putExtra("runPathId", "105").putExtra("runPathName", "夜班1路");
			SearchFangAnActivity a = Robolectric.buildActivity(SearchFangAnActivity.class, intent).setup().get();
			ListView list = a.findViewById(R.id.listview);
			Stub.until(() -> list.getAdapter() != null);
			// With the blank stop left out, 大学城 moves up to row 1 and is numbered 2, so numbers
			// follow rows, not positions on the line.
			assertEquals("2.大学城", rowText(list, 1, R.id.item));
			list.performItemClick(null, 1, 1);
			// The click on row 1 opens 大学城, so the row-to-stop mapping skips the left-out stop as
			// well.
			assertEquals("大学城", next(a, LineFullDetailActivity.class).getStringExtra("selStationId"));
		} finally {
			cityHall.put("name", "市政府");
			Mvc.cache.clear();
		}
	}

	@Test
	public void lineAndBusSearchOpenTheLineDetail() {
		LineActivity line = Robolectric.buildActivity(LineActivity.class).setup().get();
		((EditText) line.findViewById(R.id.editText2)).setText(" 2路 ");
		click(line.findViewById(R.id.bus_search));
		Stub.until(() -> shadowOf(line).peekNextStartedActivity() != null);
		LineFullDetailActivity detail = Robolectric.buildActivity(LineFullDetailActivity.class, next(line, LineFullDetailActivity.class)).setup().get();
		ViewGroup stops = detail.findViewById(R.id.bus_line_tree_node_container);
		// 2路 has five stops, 汽车东站 to 人民医院, drawn one child view each.
		Stub.until(() -> stops.getChildCount() == 5);
		assertEquals("汽车东站", text(stops.getChildAt(0), R.id.bus_line_tree_node_text));
		assertEquals("人民医院", text(stops.getChildAt(4), R.id.bus_line_tree_node_text));
		BusActivity bus = Robolectric.buildActivity(BusActivity.class).setup().get();
		// BusActivity's search opens the line detail even with nothing typed.
		click(bus.findViewById(R.id.bus_search));
		next(bus, LineFullDetailActivity.class);
	}

	@Test
	public void staticScreensShowTheirTitles() {
		assertEquals("上车提醒", title(Robolectric.buildActivity(GetOnActivity.class).setup().get()));
		assertEquals("下车信息", title(Robolectric.buildActivity(GetOffActivity.class).setup().get()));
		ErrorCorrectionActivity error = Robolectric.buildActivity(ErrorCorrectionActivity.class).setup().get();
		assertEquals("我要纠错", title(error));
		// No assertion follows; the click only has to run without throwing.
		click(error.findViewById(R.id.error_correc_btn));
		assertNotNull(Robolectric.buildActivity(SettingActivity.class).setup().get());
	}
}
