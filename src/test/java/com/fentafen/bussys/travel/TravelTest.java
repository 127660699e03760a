/*
 * Builds the travel module's main screen, checks its header text, and checks that the header's
 * left button finishes the activity.
 */
package com.fentafen.bussys.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fentafen.bussys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TravelTest {

	@Test
	public void theTravelPageOpensWithItsHeaderAndGoesBack() {
		MainActivity travel = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("阳光e旅-旅游出行", ((TextView) travel.findViewById(R.id.com_header_text)).getText().toString());
		// Robolectric does not destroy the activity after finish(), so isFinishing is what shows
		// the back button worked.
		travel.findViewById(R.id.com_header_left_btn).performClick();
		assertTrue(travel.isFinishing());
	}
}
