/*
 * Checks how an ask reports to its Mvc.OnAskResponse listener against the web service. A success
 * is parsed into the ask's entity and cached under Mvc.toKey of its request. A server refusal
 * reaches onResponseFail with the server's message, and an unreachable server reaches
 * onResponseError. The listener appends each callback to events, so the order of callbacks can be
 * checked as one string.
 */
package com.fentafen.mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fentafen.Stub;
import com.fentafen.bussys.login.GetPwAsk;
import com.fentafen.bussys.login.GetPwEntity;
import com.fentafen.bussys.login.GetPwParam;
import com.fentafen.stub.WebServiceStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HttpAskImpl and Mvc against the web service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MvcTest {

	/**
	 * JUnit builds a new test instance for each test method, so events starts empty every time.
	 */
	private final StringBuilder events = new StringBuilder();
	private final Mvc.OnAskResponse listener = new Mvc.OnAskResponse() {
		public void onResponseStart(Mvc mvc, String key) {
			events.append("start;");
		}

		public void onResponseSuccess(Mvc mvc) {
			events.append("success;");
		}

		public void onResponseFail(Mvc mvc, String errorCode, String msg) {
			events.append("fail:").append(msg).append(';');
		}

		public void onResponseError(Mvc mvc, Exception e) {
			events.append("error;");
		}
	};

	@Before
	public void server() throws Exception {
		Stub.start();
	}

	private GetPwParam param(String tel, String user) {
		GetPwParam param = new GetPwParam();
		param.setTelNo(tel);
		param.setUserName(user);
		return param;
	}

	@Test
	public void successIsParsedAndCached() {
		GetPwAsk ask = new GetPwAsk(listener);
		GetPwParam param = param("13800000002", "li");
		ask.ask(param);
		Stub.until(() -> events.indexOf("success;") >= 0);
		assertEquals("密码已发送到手机13800000002", ask.getEntity().getMessage());
		// assertSame shows the cache holds the very entity object the ask exposes.
		assertSame(ask.getEntity(), Mvc.cache.getValue(Mvc.toKey(param)));
	}

	@Test
	public void twoAsksOnOneInstanceCacheEachReplyUnderItsOwnRequest() {
		GetPwAsk ask = new GetPwAsk(listener);
		GetPwParam zhang = param("13800000001", "zhang");
		GetPwParam wang = param("13800000003", "wang");
		ask.ask(zhang, false);
		ask.ask(wang, false);
		// Both starts come before either success. Each reply is cached under its own request's
		// key, so the second ask on the same instance does not replace the first one's entry.
		Stub.until(() -> events.toString().equals("start;start;success;success;"));
		assertEquals("密码已发送到手机13800000001", ((GetPwEntity) Mvc.cache.getValue(Mvc.toKey(zhang))).getMessage());
		assertEquals("密码已发送到手机13800000003", ((GetPwEntity) Mvc.cache.getValue(Mvc.toKey(wang))).getMessage());
	}

	@Test
	public void failedReplyReachesOnResponseFail() {
		// A null user name makes the server refuse. The expected message is the server's text,
		// passed through unchanged.
		new GetPwAsk(listener).ask(param("13900000000", null), false);
		Stub.until(() -> events.indexOf("fail:") >= 0);
		assertEquals("start;fail:missing userName;", events.toString());
	}

	@Test
	public void unreachableServerReachesOnResponseError() {
		String server = System.getProperty(WebServiceStub.SETTING);
		// Port 1 on localhost is expected to refuse connections, which gives the network error.
		// The old setting is restored in finally right after the ask is issued, so later tests get
		// it back even if the ask throws.
		System.setProperty(WebServiceStub.SETTING, "http://127.0.0.1:1/BusSysWebService/");
		try {
			new GetPwAsk(listener).ask(param("13800000001", "zhang"), false);
		} finally {
			System.setProperty(WebServiceStub.SETTING, server);
		}
		Stub.until(() -> events.indexOf("error;") >= 0);
		// Only the opening start is checked exactly; the error callback follows it.
		assertTrue(events.toString().startsWith("start;"));
	}
}
