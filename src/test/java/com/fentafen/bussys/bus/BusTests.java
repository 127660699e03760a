package com.fentafen.bussys.bus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.utils.CoordinateConvert;
import com.fentafen.bussys.map.YiDuLocationWapper;

import java.lang.reflect.Field;

/** Small helpers of the bus tests. */
final class BusTests {

	/** Clicks a view and runs what the click posted. */
	static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	static String text(View root, int id) {
		return text(root.findViewById(id));
	}

	/** The texts of the views of one row of a list, joined by spaces. */
	static String rowText(ListView list, int position, int... ids) {
		View row = list.getAdapter().getView(position, null, list);
		StringBuilder s = new StringBuilder();
		for (int id : ids)
			s.append(s.length() > 0 ? " " : "").append(text(row, id));
		return s.toString();
	}

	/**
	 * Puts the phone at the stop 市政府 (36.06, 120.39 in WGS84; the locator reports Baidu
	 * coordinates), and drops the fix that YiDuLocationWapper keeps for 30 s, which an earlier test
	 * may have left.
	 */
	static void locateAtCityHall() throws Exception {
		Field kept = YiDuLocationWapper.class.getDeclaredField("locData");
		kept.setAccessible(true);
		kept.set(null, null);
		LocationClient.setLocation(36.06 + CoordinateConvert.LAT_OFFSET_E6 / 1e6, 120.39 + CoordinateConvert.LON_OFFSET_E6 / 1e6);
	}
}
