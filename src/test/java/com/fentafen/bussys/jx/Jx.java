package com.fentafen.bussys.jx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fentafen.Stub;
import com.fentafen.YiduApplication;
import com.fentafen.bussys.UserInfo;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.bussys.login.JxLoginEntity;
import com.fentafen.mvc.Mvc;
import com.fentafen.util.JSONUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.LocalDate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the jx tests: the stand-in, the logins, and following the screens. */
final class Jx {

	/** Starts the stand-in and forgets the replies and logins of earlier tests. */
	static void reset() throws Exception {
		Stub.start();
		Mvc.cache.clear();
		LoginAsk.entity = null;
		LoginAsk.strStuId = null;
		LoginAsk.url = null;
		LoginAsk.hasBus = "0";
		MainActivity.flag = "N";
		MainActivity.radioButton3 = null;
	}

	/** The result of a stand-in path called with the form fields name, value, ... */
	static JSONObject call(String path, String... form) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < form.length; i += 2)
			body.append(i > 0 ? "&" : "").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
		HttpURLConnection con = (HttpURLConnection) new URL(Stub.start().url() + path).openConnection();
		con.setDoOutput(true);
		OutputStream out = con.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		InputStream in = con.getInputStream();
		JSONObject reply = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
		in.close();
		assertEquals(reply.optString("error"), "SUCCESS", reply.getString("status"));
		return reply.getJSONObject("result");
	}

	/** Logs in to the app as the home's login does: the app's user, with its driving-school login. */
	static UserInfo appLogin(String user, String password) throws Exception {
		JSONObject result = call("common/login", "userName", user, "password", password);
		JxLoginEntity jxLogin = JSONUtil.gson.fromJson(result.getJSONObject("jxLogin").toString(), JxLoginEntity.class);
		UserInfo info = UserInfo.getInstance(new JSONObject(result.getString("userinfo")), null, jxLogin);
		((YiduApplication) RuntimeEnvironment.getApplication()).setUserInfo(info);
		LoginAsk.url = jxLogin.getJxWsUrl();
		JSONArray schools = call("jx/getSchools").getJSONArray("array");
		for (int i = 0; i < schools.length(); i++)
			if (schools.getJSONObject(i).getString("wsUrl").equals(jxLogin.getJxWsUrl()))
				LoginAsk.hasBus = schools.getJSONObject(i).getString("scId");
		return info;
	}

	/** Logs in as the school login does: LoginAsk holds the student, named by the user name. */
	static JxLoginEntity schoolLogin(String user, String password, int school) throws Exception {
		JSONObject s = call("jx/getSchools").getJSONArray("array").getJSONObject(school);
		JSONObject result = call("jx/jxLogin", "user", user, "password", password, "wsUrl", s.getString("wsUrl"));
		LoginAsk.entity = JSONUtil.gson.fromJson(result.toString(), JxLoginEntity.class);
		LoginAsk.strStuId = user;
		LoginAsk.url = s.getString("wsUrl");
		LoginAsk.hasBus = s.getString("scId");
		return LoginAsk.entity;
	}

	/** The bookable date i days ahead (1 = tomorrow), yyyy-MM-dd. */
	static String day(int i) {
		return LocalDate.now().plusDays(i).toString();
	}

	/** Books the slot of coach at day(i) and time (HH:mm) for the student through the stand-in. */
	static JSONObject book(String stuId, String coach, int i, String time) throws Exception {
		return call("jx/precontract", "strId", coach + "_" + day(i).replace("-", "") + "_" + time.replace(":", ""), "strStuId", stuId,
				"strState", "预约", "strBusId", "0");
	}

	/** The student's booking at day(i) from HH:mm, from the stand-in's list, or null. */
	static JSONObject booking(String stuId, int i, String time) throws Exception {
		JSONArray list = call("jx/getPrecontractList", "strStuId", stuId).getJSONArray("array");
		for (int k = 0; k < list.length(); k++)
			if (list.getJSONObject(k).getString("preDate").equals(day(i)) && list.getJSONObject(k).getString("preTime").startsWith(time))
				return list.getJSONObject(k);
		return null;
	}

	/** The start times (HH:mm:ss) of the coach's free slots at day(i). */
	static String freeTimes(String coach, int i) throws Exception {
		JSONArray list = call("jx/getTimes", "strDate", day(i), "strTeaNo", coach).getJSONArray("array");
		StringBuilder times = new StringBuilder();
		for (int k = 0; k < list.length(); k++)
			times.append(list.getJSONObject(k).getString("time")).append(' ');
		return times.toString();
	}

	/** A page of the stand-in (GET). */
	static String page(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		String page = new String(in.readAllBytes(), "UTF-8");
		in.close();
		return page;
	}

	/** Asserts that the activity started page and creates it from the intent. */
	static <T extends Activity> T next(Activity from, Class<T> page) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(page.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(page, intent).setup().get();
	}
}
