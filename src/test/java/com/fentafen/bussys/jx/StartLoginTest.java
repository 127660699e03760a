/*
 * Follows start-up and login. The home button leads through StartActivity into LoginActivity,
 * where a school is chosen and a wrong school login is refused. A remembered one is then accepted
 * and repeated from SharedPreferences. Further tests cover the path of an app-logged-in student
 * into MainActivity's tabs, the birthday page, and an app user whose school login failed. Each
 * step is checked by reading the statics of LoginAsk and MainActivity, and the saved preferences,
 * directly.
 */
package com.fentafen.bussys.jx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fentafen.Stub;
import com.fentafen.YiduApplication;
import com.fentafen.bussys.R;
import com.fentafen.bussys.jx.login.LoginActivity;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.bussys.login.JxLoginEntity;
import com.fentafen.util.JSONUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Start and login: the home's button, the school login, the remembered login, the birthday page. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {

	@Before
	public void setUp() throws Exception {
		Jx.reset();
	}

	/** The newest list dialog shown (other replies may show their dialogs meanwhile). */
	private static AlertDialog schoolList() {
		// Goes through every shown dialog and keeps the last AlertDialog that has a list view, or
		// returns null if there is none.
		AlertDialog list = null;
		for (android.app.Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog && ((AlertDialog) d).getListView() != null)
				list = (AlertDialog) d;
		return list;
	}

	@Test
	public void homeButtonSendsAStrangerToTheSchoolLoginWhichRefusesAWrongPassword() throws Exception {
		com.fentafen.bussys.MainActivity home = Robolectric.buildActivity(com.fentafen.bussys.MainActivity.class).setup().get();
		// The home page's main_diver button starts StartActivity.
		home.findViewById(R.id.main_diver).performClick();
		StartActivity start = Jx.next(home, StartActivity.class);
		// For a stranger, StartActivity finishes itself after starting the login page.
		assertTrue(start.isFinishing());
		LoginActivity login = Jx.next(start, LoginActivity.class);
		TextView school = (TextView) login.findViewById(R.id.editText3);
		// The school field fills once the school list has arrived.
		Stub.until(() -> school.getText().length() > 0);
		assertEquals("阳光驾校城区校区", school.getText().toString());

		// the first school is chosen from the list, then the student's own, the second
		school.performClick();
		Stub.until(() -> schoolList() != null); // the school list may come from the service again
		AlertDialog list = schoolList();
		// Two schools are offered, and choosing item 0 keeps the name already shown.
		assertEquals(2, list.getListView().getAdapter().getCount());
		shadowOf(list).clickOnItem(0);
		assertEquals("阳光驾校城区校区", school.getText().toString());
		school.performClick();
		// Idling lets the reopened list dialog show before it is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(schoolList()).clickOnItem(1);

		((EditText) login.findViewById(R.id.editText1)).setText("li");
		((EditText) login.findViewById(R.id.editText2)).setText("wrong");
		login.findViewById(R.id.button1).performClick();
		EditText password = (EditText) login.findViewById(R.id.editText2);
		// The refused login clears the password field and starts no page. It still leaves an
		// entity in LoginAsk, only without student info.
		Stub.until(() -> password.getText().length() == 0);
		assertNull(shadowOf(login).getNextStartedActivity());
		assertNull(LoginAsk.entity.getStuInfo());

		password.setText("654321");
		((CheckBox) login.findViewById(R.id.checkBox1)).setChecked(true);
		login.findViewById(R.id.button1).performClick();
		Stub.until(() -> login.isFinishing());
		Jx.next(login, MainActivity.class);
		assertEquals("李四", LoginAsk.entity.getStuInfo().getStuName());
		assertEquals("li", LoginAsk.strStuId);
		// A successful login fills the LoginAsk statics: the student id, the school URL on the
		// stub's base, and hasBus.
		assertEquals(Stub.start().url() + "jx/school/0", LoginAsk.url);
		assertEquals("0", LoginAsk.hasBus);

		// the next two times the login is made from what was remembered
		for (int i = 0; i < 2; i++) {
			// The entity is cleared so that a round does not start from the entity of the previous
			// login.
			LoginAsk.entity = null;
			LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
			assertEquals("li", ((EditText) again.findViewById(R.id.editText1)).getText().toString());
			// Each new login page finishes on its own, with no click, and then starts
			// MainActivity.
			Stub.until(() -> again.isFinishing());
			Jx.next(again, MainActivity.class);
		}
		assertEquals("li", RuntimeEnvironment.getApplication().getSharedPreferences(LoginActivity.PREFERENCES_KEY, Context.MODE_PRIVATE)
				.getString(LoginActivity.USER, null));
	}

	@Test
	public void aStudentLoggedInToTheAppGoesToTheTabs() throws Exception {
		Jx.appLogin("zhang", "123456");
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		MainActivity main = Jx.next(start, MainActivity.class);
		// The tabs are tagged tab0 to tab2. The bus_line_page radio button selects tab1, and the
		// static to3() selects tab2.
		assertEquals("tab0", main.getTabHost().getCurrentTabTag());
		((RadioButton) main.findViewById(R.id.bus_line_page)).setChecked(true);
		assertEquals("tab1", main.getTabHost().getCurrentTabTag());
		MainActivity.to3();
		assertEquals("tab2", main.getTabHost().getCurrentTabTag());
		assertEquals("Y", MainActivity.flag);
	}

	@Test
	public void onTheBirthdayTheBirthdayPageComesFirst() throws Exception {
		// The entity is set from JSON with ifBirthday 'Y', without any login call.
		JxLoginEntity entity = JSONUtil.gson.fromJson("{loginSuccess:'Y',stuInfo:{stuName:'张三',birthday:'1995-03-18',ifBirthday:'Y'},state:{state:'场内训练'}}",
				JxLoginEntity.class);
		LoginAsk.entity = entity;
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		BirthdayActivity birthday = Jx.next(start, BirthdayActivity.class);
		// Moving the looper clock by SHOW_MILLIS runs the birthday page's timed close.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BirthdayActivity.SHOW_MILLIS));
		assertTrue(birthday.isFinishing());
		Jx.next(birthday, MainActivity.class);
	}

	@Test
	public void anAppUserWhoIsNoStudentGoesToTheSchoolLogin() throws Exception {
		Jx.appLogin("wang", "111111");
		// wang's app login carries a jxLogin whose loginSuccess is "N", which is why the start
		// page sends him to LoginActivity.
		assertEquals("N", ((YiduApplication) RuntimeEnvironment.getApplication()).getUserInfo().getJxLogin().getLoginSuccess());
		Jx.next(Robolectric.buildActivity(StartActivity.class).setup().get(), LoginActivity.class);
	}
}
