package com.fentafen.bussys.wszf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fentafen.Stub;
import com.fentafen.YiduApplication;
import com.fentafen.bussys.UserInfo;
import com.fentafen.bussys.login.MainLoginAsk;
import com.fentafen.bussys.login.MainLoginEntity;
import com.fentafen.bussys.login.MainLoginParam;
import com.fentafen.bussys.wszf.interactive.LeftTicAsk;
import com.fentafen.bussys.wszf.interactive.LeftTicParam;
import com.fentafen.bussys.wszf.interactive.TicEntity;
import com.fentafen.mvc.Mvc;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Test helpers of the ticket module: asks answered by the stand-in, the login, dates. */
final class Wszf {

	/** Records how an ask ended. */
	static class Reply implements Mvc.OnAskResponse {
		boolean done;
		String failure;

		public void onResponseStart(Mvc mvc, String key) {
		}

		public void onResponseSuccess(Mvc mvc) {
			done = true;
		}

		public void onResponseFail(Mvc mvc, String code, String msg) {
			done = true;
			failure = msg;
		}

		public void onResponseError(Mvc mvc, Exception e) {
			done = true;
			failure = String.valueOf(e);
		}

		/** Waits for the reply. */
		Reply await() {
			Stub.until(() -> done);
			return this;
		}
	}

	/** yyyyMMdd of today plus days. */
	static String day(int days) {
		return LocalDate.now().plusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	/** The run busCode to dest on day, as the stand-in tells it now. */
	static TicEntity run(String dest, String day, String busCode) {
		Reply reply = new Reply();
		LeftTicAsk ask = new LeftTicAsk(reply);
		LeftTicParam p = new LeftTicParam();
		p.setDrivedate(day);
		p.setDstname(dest);
		ask.ask(p, false);
		assertNull(reply.await().failure);
		for (TicEntity t : ask.getEntity().getArray())
			if (t.getFields1().equals(busCode))
				return t;
		return null;
	}

	/** Logs "zhang" in through common/login and keeps the user in the application, as the login screen does. */
	static void login() throws Exception {
		Reply reply = new Reply();
		MainLoginAsk ask = new MainLoginAsk(reply);
		MainLoginParam p = new MainLoginParam();
		p.setUserName("zhang");
		p.setPassword("123456");
		ask.ask(p, false);
		assertNull(reply.await().failure);
		MainLoginEntity e = ask.getEntity();
		assertEquals("1", e.getSuccess());
		((YiduApplication) RuntimeEnvironment.getApplication()).setUserInfo(
				UserInfo.getInstance(new JSONObject(e.getUserinfo()), e.getWszfLogin(), e.getJxLogin()));
	}
}
