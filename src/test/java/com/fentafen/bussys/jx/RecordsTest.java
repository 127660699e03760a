/*
 * Checks coach rating, the cost list and its pay page, and the lists of exams and bus rides, each
 * under Robolectric against the service behind Jx. Tests log in, build a page, wait through the
 * list helper for its adapter, then read row views. The rating test also checks the service's
 * answers fetched with Jx.call. The cost test follows an owed row into CostWebViewActivity and
 * checks both the URL its WebView loaded and the HTML that URL returns through Jx.page.
 */
package com.fentafen.bussys.jx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentafen.Stub;
import com.fentafen.bussys.R;
import com.fentafen.bussys.jx.cost.CostActivity;
import com.fentafen.bussys.jx.cost.CostWebViewActivity;
import com.fentafen.bussys.jx.exam.ExamActivity;
import com.fentafen.bussys.jx.login.BusListActivity;
import com.fentafen.bussys.jx.teacherpj.TeacherPJActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Rating a coach, costs and the pay page, exams and bus rides. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	@Before
	public void setUp() throws Exception {
		Jx.reset();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static ListView list(android.app.Activity activity) {
		// Each page passed here keeps its rows in listView1. The helper returns only after the
		// adapter has been set.
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		Stub.until(() -> list.getAdapter() != null);
		return list;
	}

	@Test
	public void aCoachIsRatedWithAnItemAndIsNoLongerListed() throws Exception {
		Jx.appLogin("zhang", "123456");
		// create() alone builds the layout without starting or resuming the page.
		ActivityController<TeacherPJActivity> controller = Robolectric.buildActivity(TeacherPJActivity.class).create();
		controller.get().findViewById(R.id.teachers).performClick(); // before the coaches have arrived: nothing to pick yet
		// Runs the remaining steps in the same order that setup() uses.
		TeacherPJActivity pj = controller.start().postCreate(null).resume().visible().get();
		View v = pj.getWindow().getDecorView();
		Stub.until(() -> text(v, R.id.teaName).length() > 0);
		assertEquals("王教练", text(v, R.id.teaName));
		((RadioButton) pj.findViewById(R.id.radio1)).setChecked(true);
		// Checking radio1 shows the item picker editText2.
		assertEquals(View.VISIBLE, pj.findViewById(R.id.editText2).getVisibility());
		pj.findViewById(R.id.editText2).performClick();
		Stub.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Item 1 is the second entry of the item list.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("教学技能", text(v, R.id.editText2));
		pj.findViewById(R.id.commit).performClick();
		// Commit sends the rating and moves on to the next coach, which the test detects by the
		// name changing.
		Stub.until(() -> text(v, R.id.teaName).equals("陈教练"));
		// the next coach starts with no rating chosen
		assertEquals(-1, ((RadioGroup) pj.findViewById(R.id.radioGroup1)).getCheckedRadioButtonId());
		pj.findViewById(R.id.commit).performClick();
		assertEquals("还没有评价", ShadowToast.getTextOfLatestToast());

		// For this student and stage, the service now lists only T02.
		JSONArray left = Jx.call("jx/getTeachersPJ", "strStage", "场内训练", "strStuId", "S001").getJSONArray("array");
		assertEquals(1, left.length());
		assertEquals("T02", left.getJSONObject(0).getString("no"));
		// 19 of 21 ratings are now good
		assertEquals("90", Jx.call("jx/GetTeacherInfo", "strTeaNo", "T01").getString("satisfied"));
	}

	@Test
	public void costsShowTheirTotalsAndAnOwedRowOpensThePayPage() throws Exception {
		Jx.appLogin("zhang", "123456");
		CostActivity cost = Robolectric.buildActivity(CostActivity.class).setup().get();
		ListView list = list(cost);
		View v = cost.getWindow().getDecorView();
		// The totals are compared as the exact text shown, so a change in number formatting fails
		// here.
		assertEquals("3620.5", text(v, R.id.ys));
		assertEquals("2700", text(v, R.id.ss));
		assertEquals("820.5", text(v, R.id.ws));
		assertEquals(3, list.getAdapter().getCount());
		View paid = list.getAdapter().getView(0, null, list);
		// A paid row keeps its pay button INVISIBLE, and clicking that row starts nothing.
		assertEquals(View.INVISIBLE, paid.findViewById(R.id.button1).getVisibility());
		list.performItemClick(paid, 0, 0);
		assertEquals(null, shadowOf(cost).getNextStartedActivity());

		View owed = list.getAdapter().getView(1, null, list);
		assertEquals("800", text(owed, R.id.qfje));
		assertEquals(View.VISIBLE, owed.findViewById(R.id.button1).getVisibility());
		list.performItemClick(owed, 1, 1);
		Intent pay = shadowOf(cost).getNextStartedActivity();
		// The expected URL is the stub's base plus pay.jsp with this row's id, its sum, the
		// student and fromOs. Because the whole string is compared, the order of the parameters
		// matters.
		String url = Stub.start().url() + "jx/pay.jsp?strId=C2&strSumXS=16&strStuId=S001&fromOs=Android";
		assertEquals(url, pay.getStringExtra("webUrl"));
		CostWebViewActivity web = Robolectric.buildActivity(CostWebViewActivity.class, pay).setup().get();
		// The WebView is taken as the first child of the content view, so the page must set it
		// directly as its content.
		WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(url, shadowOf(view).getLastLoadedUrl());
		String page = Jx.page(url);
		// The page is passed as the assertion message, so a failure prints the HTML.
		assertTrue(page, page.contains("欠费: 800 元") && page.contains("costPay.goBack"));
	}

	@Test
	public void examsAndBusRidesAreListed() throws Exception {
		Jx.schoolLogin("zhang", "123456", 0);
		ExamActivity exams = Robolectric.buildActivity(ExamActivity.class).setup().get();
		ListView list = list(exams);
		// Two exams are listed, and row 1 is the second.
		assertEquals(2, list.getAdapter().getCount());
		View exam = list.getAdapter().getView(1, null, list);
		assertEquals("科目二", text(exam, R.id.carType));
		assertEquals("2026-12-28", text(exam, R.id.allTime));

		BusListActivity buses = Robolectric.buildActivity(BusListActivity.class).setup().get();
		ListView rides = list(buses);
		View ride = rides.getAdapter().getView(0, null, rides);
		// A ride's position is not fixed, so the rows are scanned until one shows the wanted date.
		for (int i = 0; !text(ride, R.id.inTime).equals("2026-11-30"); i++)
			ride = rides.getAdapter().getView(i + 1, null, rides);
		assertEquals("王教练", text(ride, R.id.stuName));
		assertEquals("1号线", text(ride, R.id.teamName));
		assertEquals("07:20", text(ride, R.id.beginTime));
		assertEquals("08:00-09:00", text(ride, R.id.costType));
	}
}
