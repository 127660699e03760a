/*
 * Exercises the team screens: the team list, a team's page with its coaches and rates, joining a
 * team, changing team once with a reason, and the my-team page. Tests log in and open
 * TeamItemActivity directly or through MyInfoActivity, and use openTeam to enter a team. They then
 * confirm dialogs and check both the local LoginAsk.entity and the service through Jx.call,
 * Jx.schoolLogin and Stub.start().data. The last part of the change test clears Mvc.cache before
 * building a fresh team page.
 */
package com.fentafen.bussys.jx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fentafen.Stub;
import com.fentafen.bussys.R;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.bussys.jx.myinfo.MyInfoActivity;
import com.fentafen.bussys.jx.pre.PreContractActivity;
import com.fentafen.bussys.jx.team.MyTeamActivity;
import com.fentafen.bussys.jx.team.TeamItemActivity;
import com.fentafen.bussys.jx.team.TeamMemActivity;
import com.fentafen.bussys.jx.team.sub.SubChooseTeamActivity;
import com.fentafen.mvc.Mvc;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Teams: the list, a team's coaches and rates, joining a full team or one with room, changing team with a reason. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

	@Before
	public void setUp() throws Exception {
		Jx.reset();
	}

	/** Taps the row of the team list showing the team name. */
	private static TeamMemActivity openTeam(TeamItemActivity teams, String name) {
		// The rows are plain TextViews showing team names, and every row matching the name is
		// clicked. Jx.next then takes the team page that was started.
		ListView list = (ListView) teams.findViewById(R.id.listView1);
		Stub.until(() -> list.getAdapter() != null);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (((TextView) row).getText().toString().equals(name))
				list.performItemClick(row, i, i);
		}
		TeamMemActivity team = Jx.next(teams, TeamMemActivity.class);
		// The page counts as ready when the coach layout has a child and the team name is filled.
		// Idling afterwards runs any work that was posted meanwhile.
		Stub.until(() -> ((LinearLayout) team.findViewById(R.id.listView1)).getChildCount() > 0
				&& ((TextView) team.findViewById(R.id.stuName)).getText().length() > 0);
		shadowOf(Looper.getMainLooper()).idle();
		return team;
	}

	@Test
	public void aStudentWithoutATeamJoinsATeamWithRoom() throws Exception {
		Jx.appLogin("li", "654321");
		MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
		// For this student, MyInfoActivity starts TeamItemActivity straight after opening.
		TeamItemActivity teams = Jx.next(info, TeamItemActivity.class);
		ListView list = (ListView) teams.findViewById(R.id.listView1);
		Stub.until(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		// Team 一队 is full, so joining it ends in a toast.
		openTeam(teams, "一队").findViewById(R.id.button1).performClick();
		Stub.until(() -> "名额已满，请选择其它团队!".equals(ShadowToast.getTextOfLatestToast()));

		TeamMemActivity team = openTeam(teams, "二队");
		// The coaches are child TextViews of a LinearLayout with the id listView1, not a ListView.
		assertEquals("钱教练", ((TextView) ((LinearLayout) team.findViewById(R.id.listView1)).getChildAt(0)).getText().toString());
		assertEquals("二队", ((TextView) team.findViewById(R.id.stuName)).getText().toString());
		// This page shows the team name under stuName and the rate under carType.
		assertEquals("90%", ((TextView) team.findViewById(R.id.carType)).getText().toString());
		View choose = team.findViewById(R.id.button1);
		assertEquals(View.VISIBLE, choose.getVisibility());
		choose.performClick();
		Stub.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// The positive button confirms the join, and idling lets the page finish.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(team.isFinishing());
		// A fresh service login for this student now names the new team.
		assertEquals("二队", Jx.call("common/login", "userName", "li", "password", "654321").getJSONObject("jxLogin")
				.getJSONObject("stuInfo").getString("teamName"));

		// a coach of the team shows the coach's info
		((LinearLayout) team.findViewById(R.id.listView1)).getChildAt(0).performClick();
		assertEquals("T03", shadowOf(team).getNextStartedActivity().getStringExtra("no"));
	}

	@Test
	public void aStudentChangesTeamWithAReasonOnce() throws Exception {
		Jx.schoolLogin("zhao", "222222", 0);
		TeamItemActivity teams = Robolectric.buildActivity(TeamItemActivity.class).setup().get();
		// teamName shows the student's current team.
		assertEquals("三队", ((TextView) teams.findViewById(R.id.teamName)).getText().toString());
		TeamMemActivity team = openTeam(teams, "二队");
		team.findViewById(R.id.button1).performClick();
		// peekNextStartedActivity leaves the intent in place for Jx.next to take. For a student
		// already in a team, the button leads to the change page.
		Stub.until(() -> shadowOf(team).peekNextStartedActivity() != null);

		SubChooseTeamActivity change = Jx.next(team, SubChooseTeamActivity.class);
		// the reason with a coach, then the one without, then the first again: the coach shown is sent
		for (int reason : new int[] { 1, 0, 1 }) {
			((Spinner) change.findViewById(R.id.spinner1)).setSelection(reason);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.VISIBLE, change.findViewById(R.id.jiaolian).getVisibility());
		assertEquals("钱教练", ((Spinner) change.findViewById(R.id.spinner2)).getSelectedItem());
		// Submitting brings up a confirmation. Accepting it updates LoginAsk.entity and returns to
		// TeamItemActivity.
		change.findViewById(R.id.button1).performClick();
		Stub.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("二队", LoginAsk.entity.getStuInfo().getTeamName());
		Jx.next(change, TeamItemActivity.class);

		// The service confirms the change and records the coach in its last teamChanges entry.
		// checkUpdateTeam now refuses a second change.
		assertEquals("二队", Jx.schoolLogin("zhao", "222222", 0).getStuInfo().getTeamName());
		JSONArray changes = Stub.start().data.getJSONObject("jx").getJSONArray("teamChanges");
		assertEquals("钱教练", changes.getJSONObject(changes.length() - 1).getString("coach"));
		assertEquals("每位学员只能更换一次团队", Jx.call("jx/checkUpdateTeam", "strStuId", "zhao").getString("canStr"));

		// after a new start, another team's page hides the choose button, also on coming back to it
		Mvc.cache.clear();
		// Although chooseable is "Y", button1 ends up GONE for this student, and it stays that way
		// after a pause and resume.
		ActivityController<TeamMemActivity> other = Robolectric.buildActivity(TeamMemActivity.class,
				new Intent().putExtra("chooseable", "Y").putExtra("teamName", "一队")).setup();
		Stub.until(() -> other.get().findViewById(R.id.button1).getVisibility() == View.GONE);
		other.pause().resume();
		assertEquals(View.GONE, other.get().findViewById(R.id.button1).getVisibility());
	}

	@Test
	public void myTeamShowsTheStudentAndLeadsToTheTeamAndToBooking() throws Exception {
		Jx.appLogin("zhang", "123456");
		MyTeamActivity mine = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
		assertEquals("一队", ((TextView) mine.findViewById(R.id.teamName)).getText().toString());
		mine.findViewById(R.id.button1).performClick();
		Intent team = shadowOf(mine).getNextStartedActivity();
		assertEquals(TeamMemActivity.class.getName(), team.getComponent().getClassName());
		// The my-team page opens the team page with chooseable "N", and button3 leads to the
		// booking page.
		assertEquals("N", team.getStringExtra("chooseable"));
		mine.findViewById(R.id.button3).performClick();
		Jx.next(mine, PreContractActivity.class);
	}
}
