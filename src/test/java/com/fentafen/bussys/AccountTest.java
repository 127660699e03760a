/*
 * Every test first calls Stub.start, which makes the shared WebServiceStub server only once, so
 * the data it records, such as the codes it sends, serves the whole run. The tests drive the
 * account screens by typing into EditTexts and clicking, then wait with Stub.until for the dialog,
 * toast or finish that follows. The one test that runs its own server calls Stub.start again
 * afterwards to point the app's setting back at the shared one.
 */
package com.fentafen.bussys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.fentafen.Stub;
import com.fentafen.YiduApplication;
import com.fentafen.stub.WebServiceStub;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, register, password reminder and the more page, against the web service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private WebServiceStub server;

	@Before
	public void open() throws Exception {
		server = Stub.start();
	}

	private static YiduApplication app() {
		return (YiduApplication) RuntimeEnvironment.getApplication();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Waits for any alert dialog and returns its message; the latest dialog may still be an
	 * earlier one, so callers expecting a new message poll until the text matches.
	 */
	private static String dialogMessage() {
		Stub.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Opens a fresh login screen and submits the credentials; the reply comes later, so callers
	 * wait for the screen to finish or for a message.
	 */
	private MainLoginActivity login(String user, String password) {
		MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
		type(login, R.id.userId, user);
		type(login, R.id.password, password);
		login.findViewById(R.id.login_submit).performClick();
		return login;
	}

	@Test
	public void loginShowsTheUserOnTheHomeAndLogoutForgetsHim() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.com_header_right_btn).performClick();
		MainLoginActivity login = login("zhang", "123456");
		Stub.until(() -> login.isFinishing());
		assertEquals("zhang", app().getUserInfo().getUserName());
		// A successful login stores the password in the SP preferences under a key built from the
		// user name, here 0#,#,zhang.
		assertEquals("123456", login.getSharedPreferences("SP", Context.MODE_PRIVATE).getString("0#,#,zhang", null));
		// The finished login starts the home again; built from that intent, its right header
		// button is tagged false, and a click on it then clears the user info.
		Intent again = shadowOf(login).getNextStartedActivity();
		home = Robolectric.buildActivity(MainActivity.class, again).setup().get();
		assertEquals(false, home.findViewById(R.id.com_header_right_btn).getTag());
		home.findViewById(R.id.com_header_right_btn).performClick();
		assertNull(app().getUserInfo());
	}

	@Test
	public void loginWhoseReplyHasNoSchoolPartLogsIn() throws Exception {
		// A separate server whose login reply carries only userinfo and wszfLogin, with nothing
		// for getJxLogin, to show such a reply still logs in.
		WebServiceStub noSchool = new WebServiceStub();
		noSchool.on("common/login", p -> new JSONObject().put("success", "1").put("message", "登录成功")
				.put("userinfo", "{\"str0\":\"" + p.get("userName") + "\"}").put("wszfLogin", new JSONObject().put("userId", p.get("userName"))));
		noSchool.start(0);
		try {
			MainLoginActivity login = login("zhang", "123456");
			Stub.until(() -> login.isFinishing());
			assertEquals("zhang", app().getUserInfo().getUserName());
			assertNull(app().getUserInfo().getJxLogin());
		} finally {
			noSchool.stop();
			// The shared server already exists, so this only sets the app's address setting back
			// to it.
			Stub.start();
		}
	}

	@Test
	public void wrongPasswordIsRefused() {
		// Cleared first so the null check below shows the refused login set nothing.
		app().setUserInfo(null);
		login("zhang", "wrong");
		Stub.until(() -> "用户名或密码错误".equals(dialogMessage()));
		assertNull(app().getUserInfo());
	}

	@Test
	public void registerAcceptsOnlyTheSentCode() throws Exception {
		// The failed login shows zhao is not registered yet before the test registers him.
		login("zhao", "zz1234");
		Stub.until(() -> "用户名或密码错误".equals(dialogMessage()));
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.editText1, "zhao");
		type(register, R.id.editTextName, "赵六");
		type(register, R.id.editText2, "1380000");
		register.findViewById(R.id.sendkey).performClick();
		// No wait is needed: the earlier login dialog is still the latest, so only a dialog shown
		// during the click itself can pass this check.
		assertEquals("手机好格式不正确", dialogMessage());

		type(register, R.id.editText2, "13800000009");
		register.findViewById(R.id.sendkey).performClick();
		Stub.until(() -> "验证码发送成功".equals(dialogMessage()));
		// The server records each code it sends under common.codes by phone number; the test reads
		// it to type a wrong code first and the right one after.
		String code = server.data.getJSONObject("common").getJSONObject("codes").getString("13800000009");
		type(register, R.id.editText4, "zz1234");
		type(register, R.id.editText5, "zz1234");
		// Picks a six-digit code that differs from the one sent.
		type(register, R.id.editText3, code.equals("000000") ? "111111" : "000000");
		register.findViewById(R.id.register_button).performClick();
		Stub.until(() -> "验证码不正确".equals(dialogMessage()));
		type(register, R.id.editText3, code);
		register.findViewById(R.id.register_button).performClick();
		Stub.until(() -> "注册成功".equals(dialogMessage()));

		// Logging in with the new account shows the registration reached the server.
		MainLoginActivity login = login("zhao", "zz1234");
		Stub.until(() -> login.isFinishing());
		assertEquals("zhao", app().getUserInfo().getUserName());
	}

	@Test
	public void findPasswordSendsItToAKnownPhone() {
		FindPassWordActivity find = Robolectric.buildActivity(FindPassWordActivity.class).setup().get();
		type(find, R.id.editText1, "13800000009");
		type(find, R.id.editText2, "zhang");
		find.findViewById(R.id.button1).performClick();
		// The toasts show 13800000009 does not belong to zhang while 13800000001 does, so only the
		// second gets the password sent.
		Stub.until(() -> "手机号与用户名不符".equals(ShadowToast.getTextOfLatestToast()));
		type(find, R.id.editText1, "13800000001");
		find.findViewById(R.id.button1).performClick();
		Stub.until(() -> "密码已发送到手机13800000001".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void morePageChecksUpdatesClearsTheCacheKeepsTheRingToneAndShares() throws Exception {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		TextView version = (TextView) more.findViewById(R.id.version);
		// The more page asks the server for the latest version when it opens; the label changes
		// once the reply arrives, while the installed version reads 1.0.
		Stub.until(() -> "不是最新版本".equals(version.getText().toString()));
		assertEquals("1.0", ((TextView) more.findViewById(R.id._version)).getText().toString());

		// Menu rows are found by their tags: 1 opens the about page, 4 clears the cache, 6 shares.
		more.getWindow().getDecorView().findViewWithTag("1").performClick();
		assertEquals("关于我们", shadowOf(more).getNextStartedActivity().getStringExtra("title"));

		// A file placed in the cache directory must be gone after the clear-cache row runs.
		java.io.File cached = new java.io.File(more.getCacheDir(), "page.html");
		assertTrue(cached.createNewFile());
		more.getWindow().getDecorView().findViewWithTag("4").performClick();
		assertEquals("缓存清理成功", dialogMessage());
		assertTrue(!cached.exists());

		Uri ring = Uri.parse("content://media/internal/audio/media/7");
		// A picked ringtone returned through onActivityResult becomes the sound of later
		// notifications posted by notifyMsg.
		more.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, ring));
		app().notifyMsg("到站提醒", "车辆即将到站");
		android.app.NotificationManager nm = (android.app.NotificationManager) more.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(ring, shadowOf(nm).getAllNotifications().get(0).sound);

		more.getWindow().getDecorView().findViewWithTag("6").performClick();
		Intent chooser = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Sharing goes through a chooser that wraps a text intent whose body contains the title
		// shown on the home.
		assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("阳光好运"));
	}

	@Test
	public void screensNothingStartsOpenWithTheirHeader() {
		// These screens set their header title as they are created.
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("会员登录", ((TextView) login.findViewById(R.id.com_header_text)).getText().toString());
		Activity bus = Robolectric.buildActivity(GongjiaodingzhiActivity.class).setup().get();
		assertEquals("公交定制", ((TextView) bus.findViewById(R.id.com_header_text)).getText().toString());
	}
}
