/*
 * Tests the nearby-stations map and the saved lines and stations screens under Robolectric, with
 * the WebServiceStub server answering searches and BusTests.locateAtCityHall setting the device
 * location. The map tests count the MapActivity.MyOverlay layers on the MapView and read their
 * items. The store test seeds the network_url preferences, where lineStore and stationStore hold
 * id:name entries between commas, then walks from the lists to the detail screens and through a
 * deletion.
 */
package com.fentafen.bussys.bus;

import static com.fentafen.bussys.bus.BusTests.click;
import static com.fentafen.bussys.bus.BusTests.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.utils.CoordinateConvert;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.fentafen.Stub;
import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.line.LineFullDetailActivity;
import com.fentafen.bussys.bus.map.MapActivity;
import com.fentafen.bussys.bus.store.BusStoreActivity;
import com.fentafen.bussys.bus.store.BusStoreStationActivity;
import com.fentafen.bussys.map.MapHelper;
import com.fentafen.bussys.map.MapViewHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The map of nearby stations and the saved lines and stations, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class BusMapStoreTest {

	@Before
	public void start() throws Exception {
		Stub.start();
	}

	/**
	 * Returns the first station layer on the map, or null while no search reply has placed one.
	 */
	private static MapActivity.MyOverlay stations(MapView map) {
		for (Overlay o : map.getOverlays())
			if (o instanceof MapActivity.MyOverlay)
				return (MapActivity.MyOverlay) o;
		return null;
	}

	/**
	 * Counts station layers, so the test can tell a repeated search replaced the layer instead of
	 * adding one.
	 */
	private static long stationOverlays(MapView map) {
		return map.getOverlays().stream().filter(o -> o instanceof MapActivity.MyOverlay).count();
	}

	@Test
	public void mapPlacesNearbyStationsAndATapListsTheirLines() throws Exception {
		BusTests.locateAtCityHall();
		ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class).setup();
		MapActivity a = controller.get();
		// Advances the looper clock so work delayed after setup, such as the first location fix,
		// can run before the test waits for the search reply.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		MapView map = a.findViewById(R.id.bmapsView);
		Stub.until(() -> stations(map) != null);
		// The search around the city hall places 11 stations, with 市政府 as item 0.
		assertEquals(11, stations(map).size());
		assertEquals("市政府", stations(map).getItem(0).getTitle());

		// a resume searches again: its stations take the place of the earlier ones
		MapActivity.MyOverlay first = stations(map);
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// Waits until the old layer is gone or a second has appeared; the count of 1 that follows
		// fails if the new layer was added beside the old one.
		Stub.until(() -> !map.getOverlays().contains(first) || stationOverlays(map) > 1);
		assertEquals(1, stationOverlays(map));
		assertEquals(11, stations(map).size());

		// 图书馆 (36.056, 120.39 in WGS84) is drawn at its Baidu point
		map.tap(CoordinateConvert.fromWgs84ToBaidu(new GeoPoint(36056000, 120390000)));
		ListView lines = a.findViewById(R.id.linelist);
		Stub.until(() -> lines.getAdapter() != null);
		assertEquals(View.VISIBLE, lines.getVisibility());
		assertEquals("2路 图书馆", rowText(lines, 0, R.id.list_line, R.id.list_cur));
		assertEquals("环线1路 图书馆", rowText(lines, 1, R.id.list_line, R.id.list_cur));

		// Picking the first row opens the full line detail, passing the run path id and the tapped
		// station as extras.
		lines.performItemClick(null, 0, 0);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(LineFullDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("102", detail.getStringExtra("runPathId"));
		assertEquals("图书馆", detail.getStringExtra("selStationId"));
	}

	@Test
	public void locationBeforeTheFirstFixAndPointsLeftUnconverted() throws Exception {
		BusTests.locateAtCityHall();
		// There is no fix before the looper runs, so getMyLocation is null; after idling it gives
		// the city hall latitude 36.06 plus CoordinateConvert.LAT_OFFSET_E6 / 1e6.
		assertNull(MapHelper.getMyLocation());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(36.06 + CoordinateConvert.LAT_OFFSET_E6 / 1e6, MapHelper.getMyLocation().getLatitude(), 1e-9);
		MapHelper.destroy();

		// Built with false, the point keeps its coordinates unconverted: 36.06 becomes 36060000 in
		// E6 units, and the longitude reads back as 120390000.0.
		MapHelper.GCBDPoint kept = new MapHelper.GCBDPoint(120.39, 36.06, false);
		assertEquals(36060000, kept.get().getLatitudeE6());
		assertEquals(120390000.0, kept.getLongtitude(), 0);
	}

	@Test
	public void locationOverlayGoesOnEachMapItIsShownOn() {
		LocationData here = new LocationData();
		here.latitude = 36.06;
		here.longitude = 120.39;
		MapView first = new MapView(RuntimeEnvironment.getApplication());
		MapView second = new MapView(RuntimeEnvironment.getApplication());
		// The same helper updates two maps in turn, and the second map must still get its own
		// location layer after the first took one.
		MapViewHelper.getInstance().updateMyOverlay(here, first);
		MapViewHelper.getInstance().updateMyOverlay(here, second);
		assertNotNull(MapViewHelper.getInstance().findMyOverlay(second));
	}

	@Test
	public void savedLinesAndStationsOpenAndDelete() {
		// Two saved lines, 101 and 104, and one saved station, 1009.
		RuntimeEnvironment.getApplication().getSharedPreferences("network_url", 0).edit()
				.putString("lineStore", ",101:1路,,104:环线1路,").putString("stationStore", ",1009:图书馆,").commit();
		BusStoreActivity store = Robolectric.buildActivity(BusStoreActivity.class).setup().get();
		ViewGroup pager = store.findViewById(R.id.page);
		ListView lines = pager.getChildAt(0).findViewById(R.id.bus_list);
		ListView stations = pager.getChildAt(1).findViewById(R.id.bus_list);
		assertEquals(2, lines.getAdapter().getCount());
		assertEquals("图书馆", rowText(stations, 0, R.id.bus_store_name));

		lines.performItemClick(null, 1, 1);
		Intent detail = shadowOf(store).getNextStartedActivity();
		assertEquals("104", detail.getStringExtra("runPathId"));
		assertEquals("环线1路", detail.getStringExtra("runPathName"));

		// deleting the first saved line, after the confirmation
		click(lines.getAdapter().getView(0, null, lines).findViewById(R.id.clickButton));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(",104:环线1路,", store.getSharedPreferences("network_url", 0).getString("lineStore", ""));
		assertEquals("环线1路", rowText(lines, 0, R.id.bus_store_name));

		stations.performItemClick(null, 0, 0);
		Intent saved = shadowOf(store).getNextStartedActivity();
		assertEquals(BusStoreStationActivity.class.getName(), saved.getComponent().getClassName());
		BusStoreStationActivity station = Robolectric.buildActivity(BusStoreStationActivity.class, saved).setup().get();
		ListView through = station.findViewById(R.id.bus_list);
		Stub.until(() -> through.getAdapter() != null);
		assertEquals(2, through.getAdapter().getCount());
		through.performItemClick(null, 1, 1);
		assertEquals("104", shadowOf(station).getNextStartedActivity().getStringExtra("runPathId"));
	}
}
