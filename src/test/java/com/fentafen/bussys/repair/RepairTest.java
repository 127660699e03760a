/*
 * Checks that the repair module's tab host starts on tab0 and moves to tab1 when the bus_line_page
 * radio button is checked. It also checks that both tab pages, each built as a standalone
 * activity, show the same header text.
 */
package com.fentafen.bussys.repair;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;
import android.widget.TextView;

import com.fentafen.bussys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RepairTest {

	@Test
	public void tabsSwitchBetweenTheRepairPageAndTheServicePoints() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("tab0", main.getTabHost().getCurrentTabTag());
		((RadioButton) main.findViewById(R.id.bus_line_page)).setChecked(true);
		assertEquals("tab1", main.getTabHost().getCurrentTabTag());
		// Both pages share one expected header, so a single loop checks them.
		for (Class<? extends android.app.Activity> tab : new Class[] { RepairInfoActivity.class, ServiceInfoActivity.class }) {
			android.app.Activity page = Robolectric.buildActivity(tab).setup().get();
			assertEquals("阳光e修", ((TextView) page.findViewById(R.id.com_header_text)).getText().toString());
		}
	}
}
