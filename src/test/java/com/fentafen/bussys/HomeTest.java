/*
 * Each test starts the WebServiceStub server and builds the home MainActivity before running, then
 * clicks its views and reads the intents it starts through the Robolectric shadow. Building the
 * home also sends its requests for the notice count and the update check, which the badge and
 * update tests wait for with Stub.until.
 */
package com.fentafen.bussys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fentafen.Stub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home screen (bussys.MainActivity) against the web service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private MainActivity home;

	@Before
	public void open() throws Exception {
		Stub.start();
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Clicks a view and returns the intent it started, or null if none; reading consumes the
	 * intent, so each click in a row sees its own.
	 */
	private Intent click(int id) {
		home.findViewById(id).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void moduleButtonsOpenTheirScreens() {
		assertEquals(com.fentafen.bussys.bus.MainActivity.class.getName(), click(R.id.main_bus).getComponent().getClassName());
		assertEquals(com.fentafen.bussys.jx.StartActivity.class.getName(), click(R.id.main_diver).getComponent().getClassName());
		assertEquals(com.fentafen.bussys.wszf.StartActivity.class.getName(), click(R.id.main_tickit).getComponent().getClassName());
		assertEquals(com.fentafen.bussys.taxi.TaxiInfoActivity.class.getName(), click(R.id.main_taxi).getComponent().getClassName());
		assertEquals(MoreActivity.class.getName(), click(R.id.main_more).getComponent().getClassName());
		// The rent button opens the ebuy module's screen with a fixed title and page address as
		// extras.
		Intent rent = click(R.id.main_rent);
		assertEquals(com.fentafen.bussys.ebuy.MainActivity.class.getName(), rent.getComponent().getClassName());
		assertEquals("汽车租赁", rent.getStringExtra("title"));
		assertEquals("http://www.transit-portal.example/Mobile/MobileRentCar.aspx", rent.getStringExtra("url"));
	}

	@Test
	public void pageButtonsFlipThePager() {
		InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
		// The pager starts on page 0; next moves it to 1 and up brings it back to 0.
		home.findViewById(R.id.nextPage).performClick();
		assertEquals(1, pager.getCurrentItem());
		home.findViewById(R.id.upPage).performClick();
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void badgeLeavesOutTheNoticesRead() throws Exception {
		// Opening notice 12 through the bus search screen's Notice helper is remembered: a home
		// built afterwards shows 2 on its badge, and its announce button's url ends with
		// ArticleIDs=12.
		new com.fentafen.bussys.bus.search.SearchActivity.Notice(home).openNotice("12");
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button badge = (Button) home.findViewById(R.id.num_text);
		Stub.until(() -> badge.getVisibility() == View.VISIBLE);
		assertEquals("2", badge.getText().toString());
		assertTrue(click(R.id.main_announce).getStringExtra("url").endsWith("ArticleIDs=12"));
	}

	@Test
	public void updateCheckOffersTheServedVersion() {
		// The update offer arrives as an alert dialog once the server replies; its message is the
		// served release note, and its positive button starts a download with the apk address in
		// fileUri.
		Stub.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("修正若干问题", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://www.app.example/iosinstall/android/bussys.apk",
				shadowOf(home).getNextStartedActivity().getStringExtra("fileUri"));
	}

	@Test
	public void backAsksToExit() {
		// onKeyDown returns true for back, consuming the key, and shows a confirmation dialog
		// instead of closing.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("您确定要退出阳光好运吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void headerOpensTheLogin() throws Exception {
		TextView title = (TextView) home.findViewById(R.id.com_header_text);
		assertEquals("阳光好运", title.getText().toString());
		View right = home.findViewById(R.id.com_header_right_btn);
		right.performClick();
		assertEquals(MainLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
