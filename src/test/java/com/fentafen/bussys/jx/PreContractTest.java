/*
 * Drives the booking screens under Robolectric against the service reached through Jx and Stub.
 * Each test logs in or sets LoginAsk.entity, builds an activity, waits with Stub.until for
 * replies, then checks views and started intents. It also checks the service side through
 * Jx.booking, Jx.freeTimes and Jx.call. The shared steps are openBooking, pick and confirm:
 * openBooking brings up the booking page for Jx.day(1), pick chooses an item from the dialog
 * behind a picker view, and confirm presses OK on the booking page and runs its delayed close.
 * Several tests carry one flow across pages, with Jx.next handing over from an activity to the one
 * it started.
 */
package com.fentafen.bussys.jx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentafen.Stub;
import com.fentafen.bussys.R;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.bussys.jx.myinfo.MyInfoActivity;
import com.fentafen.bussys.jx.pre.PreContractActivity;
import com.fentafen.bussys.jx.pre.PreMainActivity;
import com.fentafen.bussys.jx.pre.ask.PreDateListEntity;
import com.fentafen.bussys.jx.pre.ask.PreDateParam;
import com.fentafen.bussys.jx.pre.ask.PreTeaTimeParam;
import com.fentafen.bussys.jx.pre.ask.PreTeacherListParam;
import com.fentafen.bussys.jx.precontract.MyPrecontractActivity;
import com.fentafen.bussys.jx.teacher.TeacherInfoActivity;
import com.fentafen.bussys.login.JxLoginEntity;
import com.fentafen.mvc.Mvc;
import com.fentafen.util.JSONUtil;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My info, finding and booking a lesson, my bookings and cancelling one, a coach's info. */
@RunWith(RobolectricTestRunner.class)
public class PreContractTest {

	@Before
	public void setUp() throws Exception {
		Jx.reset();
	}

	private static String text(View parent, int id) {
		// The view is cast to TextView. The picker ids such as spinner1, spinner2 and spinner3 are
		// read through this helper too, so on these pages they are TextView-based views and not
		// android.widget.Spinner. An id missing under parent ends in a NullPointerException.
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The booking page opens with its date's coaches and start times (team 一队). */
	private static ActivityController<PreContractActivity> openBooking() {
		// setup() takes the activity through create, start, postCreate, resume and visible in one
		// call.
		ActivityController<PreContractActivity> controller = Robolectric.buildActivity(PreContractActivity.class).setup();
		PreContractActivity pre = controller.get();
		// The page counts as loaded only once Mvc.cache holds answers for both the coach list and
		// the start-time list of team 一队 on Jx.day(1). The keys come from Mvc.toKey on new param
		// objects, so a change to the team, the date or the fields of either param makes this wait
		// miss.
		Stub.until(() -> Mvc.cache.containsKey(Mvc.toKey(new PreTeacherListParam("一队", Jx.day(1))))
				&& Mvc.cache.containsKey(Mvc.toKey(new PreTeaTimeParam("一队", Jx.day(1)))));
		// spinner2 shows the chosen date, so this checks that the page settled on Jx.day(1).
		assertEquals(Jx.day(1), text(pre.getWindow().getDecorView(), R.id.spinner2));
		return controller;
	}

	private static void pick(View spinner, int item) {
		// The click opens a list dialog. Idling the main looper lets that dialog show before
		// ShadowAlertDialog.getLatestAlertDialog() is asked for it. The item index is a zero-based
		// position in the dialog's list.
		spinner.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	/** Confirms on the booking page once its check allows it; the page closes 2 s after. */
	private static void confirm(PreMainActivity main) {
		Button ok = (Button) main.findViewById(R.id.ok);
		// Waits until the page enables OK, which it does only after its own check of the slot.
		Stub.until(() -> ok.isEnabled());
		ok.performClick();
		// The test takes jxTipArea turning visible as the sign that the answer to the confirmation
		// has arrived.
		Stub.until(() -> main.findViewById(R.id.jxTipArea).getVisibility() == View.VISIBLE);
		// idleFor moves the main looper's clock forward by 2000 ms, which runs the delayed close
		// without any real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertTrue(main.isFinishing());
		// MainActivity.flag is a static. The my-bookings test later waits for it to read "N" again
		// after this sets it to "Y".
		assertEquals("Y", MainActivity.flag);
	}

	@Test
	public void myInfoShowsTheStudentAndTheNearestBookingToCancel() throws Exception {
		// Gives this student a booking with coach T01 on day offset 1 at 14:00, so there is a
		// future booking to show.
		Jx.schoolLogin("zhou", "333333", 0);
		Jx.book("zhou", "T01", 1, "14:00");
		MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
		View v = info.getWindow().getDecorView();
		assertEquals("周七", text(v, R.id.stuName));
		assertEquals("场外训练", text(v, R.id.stage));
		// The booking summary area becomes visible only after its data arrives, so the fields
		// below are read after this wait.
		Stub.until(() -> info.findViewById(R.id.myyuyueInfo).getVisibility() == View.VISIBLE);
		// the past booking of 12-01 is not the nearest one
		assertEquals(Jx.day(1), text(v, R.id.preDate));
		assertEquals("14:00-15:00", text(v, R.id.preTime));
		assertEquals("王教练", text(v, R.id.teaName));
		// The cancel page is opened with the flag "取消预约" and a preId that must equal the id the
		// service gave this booking.
		info.findViewById(R.id.button2).performClick();
		Intent cancel = shadowOf(info).getNextStartedActivity();
		assertEquals("取消预约", cancel.getStringExtra("flag"));
		assertEquals(Jx.booking("zhou", 1, "14:00").getString("id"), cancel.getStringExtra("preId"));
	}

	@Test
	public void myInfoOpensForALoginWithoutStudentInfo() throws Exception {
		// A wrong password still returns a login entity, only without student info. The page must
		// open anyway, show an empty name and start no other page.
		assertNull(Jx.schoolLogin("li", "wrong", 1).getStuInfo());
		MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
		assertEquals("", text(info.getWindow().getDecorView(), R.id.stuName));
		assertNull(shadowOf(info).getNextStartedActivity());
	}

	@Test
	public void withoutATeamTheSlotAndCoachPickersOfferNothing() throws Exception {
		// LoginAsk.entity is set straight from JSON that has no team name, with no login call. The
		// booking page answers it with the no-team toast.
		LoginAsk.entity = JSONUtil.gson.fromJson("{loginSuccess:'Y',stuInfo:{stuName:'李四'},state:{state:'场内训练'}}", JxLoginEntity.class);
		PreContractActivity pre = Robolectric.buildActivity(PreContractActivity.class).setup().get();
		Stub.until(() -> "你还没有加入团队!".equals(ShadowToast.getTextOfLatestToast()));
		// With no team the pickers have nothing to list, so neither click leaves a dialog behind,
		// even after the looper has run.
		pre.findViewById(R.id.spinner3).performClick();
		pre.findViewById(R.id.spinner1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void withNoBookableDatesTheBookingPageSaysSo() throws Exception {
		Jx.appLogin("zhang", "123456");
		Mvc.cache.put(Mvc.toKey(new PreDateParam()), new PreDateListEntity()); // the service answered no dates
		PreContractActivity pre = Robolectric.buildActivity(PreContractActivity.class).setup().get();
		assertEquals("没有可预约日期!", ShadowToast.getTextOfLatestToast());
		// With no dates the date picker stays empty.
		assertEquals("", text(pre.getWindow().getDecorView(), R.id.spinner2));
	}

	@Test
	public void aBookingPageWithoutAModeSaysTheSlotCannotBeBooked() throws Exception {
		Jx.appLogin("zhang", "123456");
		// The preId is built as teacher number, then the date without dashes, then the start time
		// as hhmm. For example, a date written AAAA-BB-CC at 08:00 gives T01_AAAABBCC_0800. The
		// intent carries no extras beyond these five.
		Intent intent = new Intent().putExtra("preId", "T01_" + Jx.day(0).replace("-", "") + "_0800").putExtra("date", Jx.day(0))
				.putExtra("time", "08:00:00").putExtra("teacher", "王教练").putExtra("teacherNo", "T01");
		PreMainActivity main = Robolectric.buildActivity(PreMainActivity.class, intent).setup().get();
		Stub.until(() -> "不能预约，请重新选择预约".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!main.findViewById(R.id.ok).isEnabled());
	}

	@Test
	public void aLessonFoundByCoachIsBookedWithABus() throws Exception {
		Jx.appLogin("zhang", "123456");
		PreContractActivity pre = openBooking().get();
		// Item 1 is the second coach in the picker's list.
		pick(pre.findViewById(R.id.spinner1), 1);
		assertEquals("陈教练", text(pre.getWindow().getDecorView(), R.id.spinner1));
		// button1 runs the search. Its results appear as pre_list's adapter, so the test waits for
		// that adapter.
		pre.findViewById(R.id.button1).performClick();
		ListView list = (ListView) pre.findViewById(R.id.pre_list);
		Stub.until(() -> list.getAdapter() != null);
		// With a null convertView, getView builds row 0 afresh. Its text numbers the result and
		// gives the slot's time.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("1.  08:00-09:00", text(row, R.id.preSearchInfo));
		list.performItemClick(row, 0, 0);

		PreMainActivity main = Jx.next(pre, PreMainActivity.class);
		// The preId follows the same pattern: T02 at 08:00 on Jx.day(1).
		assertEquals("T02_" + Jx.day(1).replace("-", "") + "_0800", main.getIntent().getStringExtra("preId"));
		assertEquals("08:00-09:00", text(main.getWindow().getDecorView(), R.id.spinner3));
		((CheckBox) main.findViewById(R.id.spinner4)).setChecked(true);
		assertEquals(View.VISIBLE, main.findViewById(R.id.spinner5).getVisibility());
		main.findViewById(R.id.spinner5).performClick();
		// The bus list is shown only once it has arrived, so the test waits for a showing dialog
		// before picking item 0.
		Stub.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("1号线 火车站", text(main.getWindow().getDecorView(), R.id.spinner5));
		confirm(main);

		// Jx.booking finds the stored booking by student, day offset and start time. The service
		// kept the coach and bus chosen on the page, and a preState of "1".
		JSONObject booking = Jx.booking("S001", 1, "08:00");
		assertEquals("陈教练", booking.getString("teaName"));
		assertEquals("1号线", booking.getString("busLine"));
		assertEquals("07:20", booking.getString("beginTime"));
		assertEquals("1", booking.getString("preState"));

		// cancelled, the same slot is booked again alike: the service holds the booking
		Jx.call("jx/precontract", "strId", booking.getString("id"), "strStuId", "S001", "strState", "取消预约");
		// The page is rebuilt from the first page's intent, so it offers the very same slot.
		PreMainActivity again = Robolectric.buildActivity(PreMainActivity.class, main.getIntent()).setup().get();
		((CheckBox) again.findViewById(R.id.spinner4)).setChecked(true);
		again.findViewById(R.id.spinner5).performClick();
		Stub.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		confirm(again);
		assertEquals("1", Jx.booking("S001", 1, "08:00").getString("preState"));
	}

	@Test
	public void aBookingIsCancelledFromMyBookingsAndItsPlaceIsFreeAgain() throws Exception {
		Jx.appLogin("zhang", "123456");
		// Books directly on the service 3 days ahead. The slot then leaves the coach's free times,
		// which are written as hh:mm:ss.
		Jx.book("S001", "T01", 3, "08:00");
		assertTrue(!Jx.freeTimes("T01", 3).contains("08:00:00"));
		ActivityController<MyPrecontractActivity> controller = Robolectric.buildActivity(MyPrecontractActivity.class).setup();
		MyPrecontractActivity mine = controller.get();
		ListView list = (ListView) mine.findViewById(R.id.listView1);
		Stub.until(() -> list.getAdapter() != null);
		View row = null;
		// "9999" compares above any date string that starts with a digit below 9, so the first row
		// passes. Each later row is then held against the date before it.
		String last = "9999";
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View r = list.getAdapter().getView(i, null, list);
			// the newest date first
			assertTrue(text(r, R.id.preDate).compareTo(last) <= 0);
			last = text(r, R.id.preDate);
			// Keeps the row of the booking made above.
			if (last.equals(Jx.day(3)) && text(r, R.id.preTime).equals("08:00-09:00"))
				row = r;
		}
		// That future booking shows its cancel button and no bus line.
		assertEquals(View.VISIBLE, row.findViewById(R.id.button1).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.busLine).getVisibility());
		row.findViewById(R.id.button1).performClick();

		PreMainActivity main = Jx.next(mine, PreMainActivity.class);
		// The page opened from the row is in cancel mode, so its OK button reads "取消预约".
		assertEquals("取消预约", ((Button) main.findViewById(R.id.ok)).getText().toString());
		confirm(main);
		// After the confirmation the service holds no such booking, and 08:00:00 is free for T01
		// again.
		assertNull(Jx.booking("S001", 3, "08:00"));
		assertTrue(Jx.freeTimes("T01", 3).contains("08:00:00"));

		// back on my bookings, the list is read again
		controller.pause().resume();
		// The adapter was already set before, so waiting on it alone would pass at once. Waiting
		// for flag to return to "N" is what marks the list as read again.
		Stub.until(() -> list.getAdapter() != null && "N".equals(MainActivity.flag));
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			assertTrue(!text(list.getAdapter().getView(i, null, list), R.id.preDate).equals(Jx.day(3)));
	}

	@Test
	public void aCoachFoundByTimeShowsTheCoachInfoAndIsBookedFromThere() throws Exception {
		Jx.appLogin("zhang", "123456");
		ActivityController<PreContractActivity> controller = openBooking();
		PreContractActivity pre = controller.get();
		// Item 1 of the time picker is the second slot, 10:00-11:00.
		pick(pre.findViewById(R.id.spinner3), 1);
		assertEquals("10:00-11:00", text(pre.getWindow().getDecorView(), R.id.spinner3));
		pre.findViewById(R.id.button1).performClick();
		ListView list = (ListView) pre.findViewById(R.id.pre_list);
		Stub.until(() -> list.getAdapter() != null);
		View row = list.getAdapter().getView(0, null, list);
		// A search by time lists coaches instead of times.
		assertEquals("1. 王教练", text(row, R.id.preSearchInfo));
		// Clicking the result's text, rather than the row, opens the coach's info page.
		row.findViewById(R.id.preSearchInfo).performClick();

		TeacherInfoActivity teacher = Jx.next(pre, TeacherInfoActivity.class);
		View v = teacher.getWindow().getDecorView();
		// The fields fill when the reply arrives, so the test waits for the name first.
		Stub.until(() -> text(v, R.id.stuName).length() > 0);
		assertEquals("王教练", text(v, R.id.stuName));
		assertEquals("92%", text(v, R.id.carType));
		assertEquals("85%", text(v, R.id.teamName));
		assertEquals("88%", text(v, R.id.allTime));
		assertEquals("90%", text(v, R.id.outTime));
		ImageView photo = teacher.findViewById(R.id.imageView1);
		// The photo loads on its own, so the test waits until the ImageView holds a BitmapDrawable
		// with a bitmap.
		Stub.until(() -> photo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo.getDrawable()).getBitmap() != null);
		teacher.findViewById(R.id.button1).performClick();
		assertTrue(teacher.isFinishing());

		// back on the booking page, the booking goes on
		controller.pause().resume();
		// Once resumed, the booking page starts PreMainActivity with the coach and start time
		// picked in the search. The time is given with seconds.
		Intent book = shadowOf(pre).getNextStartedActivity();
		assertEquals(PreMainActivity.class.getName(), book.getComponent().getClassName());
		assertEquals("T01", book.getStringExtra("teacherNo"));
		assertEquals("10:00:00", book.getStringExtra("time"));
	}

	@Test
	public void theCoachInfoShowsTheSatisfactionFromTheRatings() throws Exception {
		// The intent carries only the teacher number, with none of the search context.
		Intent intent = new Intent().putExtra("no", "T03");
		TeacherInfoActivity teacher = Robolectric.buildActivity(TeacherInfoActivity.class, intent).setup().get();
		View v = teacher.getWindow().getDecorView();
		Stub.until(() -> text(v, R.id.stuName).length() > 0);
		assertEquals("钱教练", text(v, R.id.stuName));
		assertEquals("75%", text(v, R.id.inTime));
		// Opened like this, the page hides button1, which the search path uses to carry on to
		// booking.
		assertEquals(View.GONE, teacher.findViewById(R.id.button1).getVisibility());
	}
}
