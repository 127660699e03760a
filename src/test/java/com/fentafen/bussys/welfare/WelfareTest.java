/*
 * Covers the welfare module. The tab host's radio buttons pick tabs by tag, and each tab page
 * shows its own header. The web portal screen loads a fixed start page and sends links clicked
 * inside it back into its own WebView.
 */
package com.fentafen.bussys.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.TextView;
import android.webkit.WebView;

import com.fentafen.bussys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelfareTest {

	/**
	 * Returns the com_header_text text of any activity whose layout includes that header.
	 */
	private static String header(Activity a) {
		return ((TextView) a.findViewById(R.id.com_header_text)).getText().toString();
	}

	@Test
	public void tabsSwitchBetweenWelcomeActivitiesAndParticipation() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("tab0", main.getTabHost().getCurrentTabTag());
		((RadioButton) main.findViewById(R.id.welfare_paricipate_page)).setChecked(true);
		assertEquals("tab2", main.getTabHost().getCurrentTabTag());
		((RadioButton) main.findViewById(R.id.welfare_actinfo_page)).setChecked(true);
		assertEquals("tab1", main.getTabHost().getCurrentTabTag());
		assertEquals("阳光公益", header(Robolectric.buildActivity(WelcomeActivity.class).setup().get()));
		assertEquals("公益活动", header(Robolectric.buildActivity(ActinfoActivity.class).setup().get()));
		assertEquals("我要参加", header(Robolectric.buildActivity(ParticipateActivity.class).setup().get()));
	}

	@Test
	public void thePortalLoadsAndKeepsItsLinksInside() {
		MainWeb portal = Robolectric.buildActivity(MainWeb.class).setup().get();
		WebView web = (WebView) portal.findViewById(R.id.welfare_web_view);
		assertEquals("阳光公益", header(portal));
		// The portal loads its start page during setup, so the URL is already set when the screen
		// is returned.
		assertEquals("http://www.community-portal.example/MobileCommunity.aspx", shadowOf(web).getLastLoadedUrl());
		// A true return means the client handled the link itself. The next assertion shows it did
		// so by loading the link in the same WebView.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.community-portal.example/join"));
		assertEquals("http://www.community-portal.example/join", shadowOf(web).getLastLoadedUrl());
	}
}
