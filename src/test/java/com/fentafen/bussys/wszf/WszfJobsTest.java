/*
 * Walks the ticket module's user jobs through its screens: entering from the home screen,
 * searching a destination, listing runs with seats left, booking with login and phone
 * confirmation, listing the user's orders, and showing a paid or cancelled order. Screens load
 * data asynchronously, so listOf waits for the adapter, then measures and lays out the list so
 * getChildAt returns real rows. Wszf.login signs a user in and stores them in the application.
 * Tests call it partway through, after first checking the logged-out path.
 */
package com.fentafen.bussys.wszf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.fenbetix.app.AppConfig;
import com.fentafen.Stub;
import com.fentafen.bussys.MainLoginActivity;
import com.fentafen.bussys.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The ticket module's jobs, through its screens and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WszfJobsTest {

	@Before
	public void setUp() throws Exception {
		Stub.start();
	}

	/**
	 * Builds an explicit intent from alternating name and value strings. An odd number of extras
	 * throws ArrayIndexOutOfBoundsException on the last name.
	 */
	private static Intent intent(Class<?> screen, String... extras) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
		for (int j = 0; j < extras.length; j += 2)
			i.putExtra(extras[j], extras[j + 1]);
		return i;
	}

	/**
	 * getChildAt only returns rows after layout, so the list is measured and laid out in a 480 by
	 * 4000 box, tall enough that every row these tests read is attached.
	 */
	private static ListView listOf(android.app.Activity a) {
		ListView list = (ListView) a.findViewById(R.id.listView1);
		Stub.until(() -> list.getAdapter() != null);
		list.measure(0, 0);
		list.layout(0, 0, 480, 4000);
		return list;
	}

	@Test
	public void startLeadsToTheTabs() {
		com.fentafen.bussys.MainActivity home = Robolectric.buildActivity(com.fentafen.bussys.MainActivity.class).setup().get();
		home.findViewById(R.id.main_tickit).performClick();
		Intent toStart = shadowOf(home).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), toStart.getComponent().getClassName());

		StartActivity start = Robolectric.buildActivity(StartActivity.class, toStart).setup().get();
		// The start screen hands over to the tabs after a delay. Idling 1500 ms of main-looper
		// time runs that delayed hand-off.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost tabs = main.getTabHost();
		assertEquals("tab0", tabs.getCurrentTabTag());
		((RadioButton) main.findViewById(R.id.bus_line_page)).setChecked(true);
		assertEquals("tab1", tabs.getCurrentTabTag());
		((RadioButton) main.findViewById(R.id.bus_more_page)).setChecked(true);
		assertEquals("tab2", tabs.getCurrentTabTag());
	}

	@Test
	public void searchSuggestsDestinationsAndOpensTicketsLeft() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		// adapter is set only after the destinations load. Filtering on a single character should
		// then leave exactly one suggestion.
		Stub.until(() -> search.adapter != null);
		search.adapter.getFilter().filter("湖");
		Stub.until(() -> search.adapter.getCount() == 1);
		assertEquals("南湖", search.adapter.getItem(0));

		((AutoCompleteTextView) search.findViewById(R.id.editText2)).setText("南湖");
		((DatePicker) search.findViewById(R.id.datePicker1)).updateDate(2031, 2, 7);
		search.findViewById(R.id.bus_search).performClick();
		Intent next = shadowOf(search).getNextStartedActivity();
		assertEquals(SearchDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("南湖", next.getStringExtra("dest"));
		assertEquals("2031-03-07", next.getStringExtra("date"));
	}

	@Test
	public void ticketsLeftOfferBookingWhereSeatsAreLeft() {
		SearchDetailActivity detail = Robolectric.buildActivity(SearchDetailActivity.class,
				intent(SearchDetailActivity.class, "dest", "南湖", "date", Wszf.day(3).replaceAll("(\\d{4})(\\d\\d)(\\d\\d)", "$1-$2-$3"))).setup().get();
		ListView list = listOf(detail);
		// D101 00:30, D102 08:00, D103 12:00, D104 15:30 (full)
		assertEquals(4, list.getAdapter().getCount());
		// Row 3 is the full run: its seats-left text is 0 and its book button is disabled, while
		// row 1's button is enabled.
		View full = list.getChildAt(3);
		assertEquals("15:30", ((TextView) full.findViewById(R.id.textView2)).getText().toString());
		assertEquals("0", ((TextView) full.findViewById(R.id.textView5)).getText().toString());
		assertFalse(((Button) full.findViewById(R.id.textView6)).isEnabled());
		assertTrue(((Button) list.getChildAt(1).findViewById(R.id.textView6)).isEnabled());

		// Clicking the full row starts nothing. Clicking row 1 opens PreTicketActivity with pos 1,
		// the row's index into the run list.
		list.performItemClick(full, 3, 3);
		assertNull(shadowOf(detail).getNextStartedActivity());
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(PreTicketActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("pos", -1));
	}

	@Test
	public void bookingNeedsLoginAndPhoneThenOpensThePayScreen() throws Exception {
		String day = Wszf.day(4);
		SearchDetailActivity detail = Robolectric.buildActivity(SearchDetailActivity.class,
				intent(SearchDetailActivity.class, "dest", "北港", "date", day)).setup().get();
		listOf(detail);
		// PreTicketActivity finds its run by pos in the static SearchDetailActivity.tic, so the
		// list must load first. Here pos 0 is run D102.
		assertEquals("D102", SearchDetailActivity.tic.get(0).getFields1());
		Intent toBook = new Intent(RuntimeEnvironment.getApplication(), PreTicketActivity.class).putExtra("pos", 0);
		PreTicketActivity book = Robolectric.buildActivity(PreTicketActivity.class, toBook).setup().get();
		assertEquals("北港", ((TextView) book.findViewById(R.id.teamName)).getText().toString());

		// Pressed before any login, the button only sends the user to the login screen.
		book.findViewById(R.id.button1).performClick();
		assertEquals(MainLoginActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());

		// Logging in mid-test sets the application's user, which the already-open booking screen
		// sees on its next press.
		Wszf.login();
		((EditText) book.findViewById(R.id.editText1)).setText("2");
		book.findViewById(R.id.button1).performClick();
		// The second press asks for the phone number twice in a dialog. Both fields get the same
		// number, and the positive button confirms it.
		AlertDialog phone = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) phone.findViewById(R.id.editText1)).setText("13900001111");
		((EditText) phone.findViewById(R.id.editText2)).setText("13900001111");
		phone.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the main looper finish handling the confirmation before the third press,
		// which places the order.
		shadowOf(Looper.getMainLooper()).idle();
		book.findViewById(R.id.button1).performClick();

		// The order is placed asynchronously, so the test peeks until some activity is started,
		// then takes it.
		Stub.until(() -> shadowOf(book).peekNextStartedActivity() != null);
		Intent pay = shadowOf(book).getNextStartedActivity();
		assertEquals(PayForActivity2.class.getName(), pay.getComponent().getClassName());
		String orderId = pay.getStringExtra("orderId");
		// The booking keeps the order in AppConfig under PRE_ORDER_ followed by the order id.
		assertNotNull(AppConfig.getAppConfig(book).get("PRE_ORDER_" + orderId));
		SearchDetailActivity again = Robolectric.buildActivity(SearchDetailActivity.class,
				intent(SearchDetailActivity.class, "dest", "北港", "date", day)).setup().get();
		// A fresh search over the same run shows the two booked seats gone: 33 are left on the
		// first row.
		assertEquals("33", ((TextView) listOf(again).getChildAt(0).findViewById(R.id.textView5)).getText().toString());
	}

	@Test
	public void myOrdersListTheUsersOrdersAndOpenThePayScreen() throws Exception {
		// Before Wszf.login, the orders screen's button leads to the login screen.
		MyTicketActivity2 logout = Robolectric.buildActivity(MyTicketActivity2.class).setup().get();
		logout.findViewById(R.id.button1).performClick();
		assertEquals(MainLoginActivity.class.getName(), shadowOf(logout).getNextStartedActivity().getComponent().getClassName());

		Wszf.login();
		MyTicketActivity2 mine = Robolectric.buildActivity(MyTicketActivity2.class).setup().get();
		ListView list = listOf(mine);
		// The last row is taken as the oldest order: a paid order whose click opens the pay screen
		// with id W202401050001.
		int last = list.getAdapter().getCount() - 1;
		View oldest = list.getChildAt(last);
		assertEquals("南湖", ((TextView) oldest.findViewById(R.id.destination)).getText().toString());
		assertEquals("已支付", ((TextView) oldest.findViewById(R.id.state)).getText().toString());
		list.performItemClick(oldest, last, last);
		Intent pay = shadowOf(mine).getNextStartedActivity();
		assertEquals(PayForActivity2.class.getName(), pay.getComponent().getClassName());
		assertEquals("W202401050001", pay.getStringExtra("orderId"));
	}

	@Test
	public void payScreenShowsStatusAndTheCodeOncePaid() {
		PayForActivity2 paid = Robolectric.buildActivity(PayForActivity2.class,
				intent(PayForActivity2.class, "orderId", "W202401050001")).setup().get();
		TextView code = (TextView) paid.findViewById(R.id.qpmm);
		// For a paid order, a filled qpmm field shows the order has loaded. The state and seat
		// numbers are read after it.
		Stub.until(() -> code.getText().length() > 0);
		assertEquals("已支付", ((TextView) paid.findViewById(R.id.state)).getText().toString());
		assertEquals("518274", code.getText().toString());
		assertEquals("11,12", ((TextView) paid.findViewById(R.id.seat_no)).getText().toString());

		PayForActivity2 expired = Robolectric.buildActivity(PayForActivity2.class,
				intent(PayForActivity2.class, "orderId", "W202402110002")).setup().get();
		TextView state = (TextView) expired.findViewById(R.id.state);
		// A cancelled order's qpmm stays empty, so the wait is on the state text instead.
		Stub.until(() -> state.getText().length() > 0);
		assertEquals("已撤消", state.getText().toString());
		assertEquals("", ((TextView) expired.findViewById(R.id.qpmm)).getText().toString());
	}

	@Test
	public void oldScreensLoginAndOrderList() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.editText1)).setText("zhang");
		((EditText) login.findViewById(R.id.editText2)).setText("123456");
		login.findViewById(R.id.button1).performClick();
		// The login screen finishes itself once the login succeeds, so the test waits on
		// isFinishing. The result is kept in the static LoginActivity.loginEntity.
		Stub.until(login::isFinishing);
		assertEquals("zhang", LoginActivity.loginEntity.getUserid());

		MyTicketActivity orders = Robolectric.buildActivity(MyTicketActivity.class).setup().get();
		ListView list = listOf(orders);
		// The last row is again taken as the oldest order; its id and state text are checked.
		View oldest = list.getChildAt(list.getAdapter().getCount() - 1);
		assertEquals("W202401050001", ((TextView) oldest.findViewById(R.id.stuName)).getText().toString());
		assertEquals("已出票", ((TextView) oldest.findViewById(R.id.jfje)).getText().toString());

		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		assertEquals("更多", ((TextView) more.findViewById(R.id.com_header_text)).getText().toString());
		// The more screen keeps the header's right button invisible.
		assertEquals(View.INVISIBLE, more.findViewById(R.id.com_header_right_btn).getVisibility());
	}
}
