/*
 * Exercises the bus tab host and SearchActivity, whose pager holds the line, station and transfer
 * pages side by side, against the web service from Stub.start. A fresh SearchActivity is set up
 * before each test. Because the pages reuse ids such as bus_search, bus_list and editText2, page
 * tells them apart by one id each holds and one it lacks. Replies are awaited with Stub.until, and
 * started intents are read from the activity's shadow.
 */
package com.fentafen.bussys.bus;

import static com.fentafen.bussys.bus.BusTests.click;
import static com.fentafen.bussys.bus.BusTests.rowText;
import static com.fentafen.bussys.bus.BusTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.baidu.location.LocationClient;
import com.fentafen.Stub;
import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.line.LineFullDetailActivity;
import com.fentafen.bussys.bus.search.BusTransferActivity;
import com.fentafen.bussys.bus.search.SearchActivity;
import com.fentafen.mvc.Mvc;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The bus tabs, the search screen's pages and the transfer plans, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BusSearchTest {

	/**
	 * Rebuilt in start before each test, so no test sees another's input or lists.
	 */
	private SearchActivity search;

	@Before
	public void start() throws Exception {
		Stub.start();
		search = Robolectric.buildActivity(SearchActivity.class).setup().get();
	}

	/** The page of the search screen's pager that holds the view id (and not the other). */
	private View page(int with, int without) {
		ViewGroup pager = search.findViewById(R.id.page);
		// Only the direct children of the pager are checked; the line page has editText2 but not
		// imageView1, the station page imageView1 but not bus_loc_btn, and the transfer page
		// bus_loc_btn but not imageView1.
		for (int i = 0; i < pager.getChildCount(); i++)
			if (pager.getChildAt(i).findViewById(with) != null && pager.getChildAt(i).findViewById(without) == null)
				return pager.getChildAt(i);
		// Fails the test instead of returning null when no page fits the pair.
		throw new AssertionError("no such page");
	}

	@Test
	public void radioButtonsSwitchTheTabs() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost tabs = main.getTabHost();
		assertEquals(0, tabs.getCurrentTab());
		// a second click in a row on 更多 goes back to 查询
		int[] buttons = { R.id.bus_line_page, R.id.bus_store_page, R.id.bus_more_page, R.id.bus_station_to_station_pag,
				R.id.bus_more_page, R.id.bus_more_page };
		// bus_station_to_station_pag maps to tab 0, so the fourth step returns to the first tab
		// before 更多 is clicked twice in a row.
		int[] expected = { 1, 2, 3, 0, 3, 0 };
		for (int i = 0; i < buttons.length; i++) {
			((RadioButton) main.findViewById(buttons[i])).performClick();
			assertEquals(expected[i], tabs.getCurrentTab());
		}
	}

	@Test
	public void lineSearchByNameOpensTheLine() {
		View linePage = page(R.id.editText2, R.id.imageView1);
		EditText name = linePage.findViewById(R.id.editText2);
		name.setText("1路");
		shadowOf(search).setCurrentFocus(name);
		// Clearing the cache forces a real request, so the reply comes only after the switch to
		// the station page below.
		Mvc.cache.clear();
		// the user goes on to the station page before the lines arrive
		linePage.findViewById(R.id.bus_search).performClick();
		click(search.findViewById(R.id.tab_s));
		ListView list = linePage.findViewById(R.id.bus_list);
		Stub.until(() -> list.getAdapter() != null);
		// The reply fills only the page that asked; the station page's list still has no adapter.
		assertNull(((ListView) page(R.id.imageView1, R.id.bus_loc_btn).findViewById(R.id.bus_list)).getAdapter());
		// Three lines match 1路, and the first row is 1路 itself from 火车站 to 大学城.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("1路 火车站 大学城", rowText(list, 0, R.id.list_line, R.id.list_scheme, R.id.list_info));

		list.performItemClick(null, 0, 0);
		Intent detail = shadowOf(search).getNextStartedActivity();
		assertEquals(LineFullDetailActivity.class.getName(), detail.getComponent().getClassName());
		// 101 is the runPathId of 1路 in the service's data.
		assertEquals("101", detail.getStringExtra("runPathId"));
		assertEquals("1路", detail.getStringExtra("runPathName"));
		assertEquals("true", detail.getStringExtra("isShangxing"));
	}

	@Test
	public void stationSearchByNameListsTheLinesThroughIt() {
		click(search.findViewById(R.id.tab_s));
		View stationPage = page(R.id.imageView1, R.id.bus_loc_btn);
		EditText name = stationPage.findViewById(R.id.editText2);
		name.setText("图书馆");
		shadowOf(search).setCurrentFocus(name);
		click(stationPage.findViewById(R.id.bus_search));
		ListView list = stationPage.findViewById(R.id.bus_list);
		Stub.until(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("2路 图书馆", rowText(list, 0, R.id.list_line, R.id.list_cur));
		assertEquals("环线1路 图书馆", rowText(list, 1, R.id.list_line, R.id.list_cur));

		// Position 1 is 环线1路, so the intent carries its runPathId 104 and the stop searched for.
		list.performItemClick(null, 1, 1);
		Intent detail = shadowOf(search).getNextStartedActivity();
		assertEquals("104", detail.getStringExtra("runPathId"));
		assertEquals("图书馆", detail.getStringExtra("selStationId"));
	}

	@Test
	public void nearestStationsFillTheStart() throws Exception {
		// Placed before the tab switch and the button tap so the lookup finds the fix.
		BusTests.locateAtCityHall();
		click(search.findViewById(R.id.tab_f));
		View transferPage = page(R.id.bus_loc_btn, R.id.imageView1);
		click(transferPage.findViewById(R.id.bus_loc_btn));
		Stub.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog nearby = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("市政府", nearby.getListView().getAdapter().getItem(0));
		// The dialog lists nine nearby stops, nearest first.
		assertEquals(9, nearby.getListView().getAdapter().getCount());
		// Choosing item 0 copies 市政府 into the start field.
		shadowOf(nearby).clickOnItem(0);
		assertEquals("市政府", text(transferPage, R.id.editText1));
	}

	@Test
	public void transferPlansBetweenTwoStations() {
		click(search.findViewById(R.id.tab_f));
		View transferPage = page(R.id.bus_loc_btn, R.id.imageView1);
		((EditText) transferPage.findViewById(R.id.editText1)).setText("汽车东站");
		((EditText) transferPage.findViewById(R.id.editText2)).setText("大学城");
		click(transferPage.findViewById(R.id.bus_search));
		// The transfer search starts BusTransferActivity at once instead of filling a list on the
		// page, so no wait is needed.
		Intent plans = shadowOf(search).getNextStartedActivity();
		assertEquals(BusTransferActivity.class.getName(), plans.getComponent().getClassName());

		BusTransferActivity transfer = Robolectric.buildActivity(BusTransferActivity.class, plans).setup().get();
		ListView list = transfer.findViewById(R.id.transfer_list);
		Stub.until(() -> list.getAdapter() != null);
		// The heading quotes both stop names and counts the three plans the service returned.
		assertEquals("从\"汽车东站\"到\"大学城\"共有3种换乘方案", text(transfer.findViewById(R.id.plan_num)));
		// Each row joins the stops passed, the first line with its stop count, the transfer stop
		// and the second line.
		assertEquals("汽车东站->市政府->大学城 乘2路（2站） 换乘站：市政府 乘夜班1路（1站）",
				rowText(list, 0, R.id.plan, R.id.busline1, R.id.changebus, R.id.busline2));
	}

	@Test
	public void noticesPageShowsTodaysNoticesAndOpensOne() {
		WebView notices = search.findViewById(R.id.webView1);
		// The notices page loads during setup from the bussys.server system property plus today's
		// date in yyyy-MM-dd, so the expected URL is built the same way.
		assertEquals(System.getProperty("bussys.server") + "common/notices.jsp?date="
				+ new SimpleDateFormat("yyyy-MM-dd").format(new Date()), shadowOf(notices).getLastLoadedUrl());
		// Calls openNotice on a new Notice bound to the screen directly, not through the web page.
		new SearchActivity.Notice(search).openNotice("13");
		Intent page = shadowOf(search).getNextStartedActivity();
		assertEquals(com.fentafen.bussys.ebuy.MainActivity.class.getName(), page.getComponent().getClassName());
		// The notice id given, 13, ends up as the last segment of the url extra, after /ID/.
		assertTrue(page.getStringExtra("url").endsWith("/ID/13"));
	}
}
