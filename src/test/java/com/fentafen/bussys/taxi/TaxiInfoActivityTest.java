/*
 * Tests the taxi booking screen. The submit button first checks the name and phone fields; only
 * when both are filled does it load the taxi page in its WebView, with name, phone and device id
 * in the query. The page then calls back through executeCmd, which the test invokes directly. One
 * command pushes a position into the page as JavaScript, and another opens the dialer.
 */
package com.fentafen.bussys.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.fentafen.Stub;
import com.fentafen.bussys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TaxiInfoActivityTest {

	@Test
	public void nameAndPhoneAreRequired() {
		TaxiInfoActivity taxi = Robolectric.buildActivity(TaxiInfoActivity.class).setup().get();
		((TextView) taxi.findViewById(R.id.ed1)).setText("张三");
		taxi.findViewById(R.id.button1).performClick();
		// With the phone left empty the screen shows an alert and loads nothing, so the WebView
		// has no last URL.
		assertEquals("请填写手机号码。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf((WebView) taxi.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void theTaxiPageGetsTheCallerAndThePosition() {
		// Granting READ_PHONE_STATE lets the screen read a device id, and the URL check below
		// needs that id to be non-empty.
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// Sets the position the location client will report before the screen is built.
		LocationClient.setLocation(30.25, 120.16);
		final TaxiInfoActivity taxi = Robolectric.buildActivity(TaxiInfoActivity.class).setup().get();
		final WebView web = (WebView) taxi.findViewById(R.id.webView1);
		((TextView) taxi.findViewById(R.id.ed1)).setText("张三");
		((TextView) taxi.findViewById(R.id.ed2)).setText("13800000000");
		taxi.findViewById(R.id.button1).performClick();
		Stub.until(() -> shadowOf(web).getLastLoadedUrl() != null);
		String page = shadowOf(web).getLastLoadedUrl();
		// The typed name must appear percent-encoded in the query. The message argument prints the
		// whole URL if this fails.
		assertTrue(page, page.contains("&name=%E5%BC%A0%E4%B8%89&phone=13800000000&deviceId=") && !page.endsWith("deviceId="));
		assertEquals(View.INVISIBLE, taxi.findViewById(R.id.info).getVisibility());

		taxi.executeCmd("_get_gps_data", "");
		// The GPS reply is delivered by loading a javascript: URL, so the test waits until the
		// last loaded URL becomes one.
		Stub.until(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.AppMsg.msgArrived('_send_gps_data','{\"lo\":"));

		// The second argument is the number to dial, and it ends up as a tel: URI on an
		// ACTION_DIAL intent.
		taxi.executeCmd("_make_phone_call", "96520");
		Intent dial = shadowOf(taxi).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:96520", dial.getDataString());
	}
}
