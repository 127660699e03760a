/*
 * Checks that StartActivity waits before opening the home: nothing is started after 1400 ms of
 * looper time, and MainActivity is started once 1500 ms have passed. The home built from that
 * intent shows its title, a two-page pager, and two web views loaded with MainActivity's two page
 * addresses.
 */
package com.fentafen.bussys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.fentafen.Stub;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsTheHomeAfterItsDelay() throws Exception {
		Stub.start();
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// idleFor advances the main looper's clock, so the delay passes without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		assertNull(shadowOf(start).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals("阳光好运", ((TextView) main.findViewById(R.id.com_header_text)).getText().toString());
		assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter().getCount());
		assertEquals(MainActivity.wV1URLString, shadowOf((WebView) main.findViewById(R.id.webView1)).getLastLoadedUrl());
		assertEquals(MainActivity.wV2URLString, shadowOf((WebView) main.findViewById(R.id.webView2)).getLastLoadedUrl());
	}
}
