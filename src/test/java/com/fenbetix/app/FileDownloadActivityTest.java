/*
 * Tests FileDownloadActivity under Robolectric while the WebServiceStub server serves the files. A
 * LocalBroadcastManager receiver, registered before each test and removed after it, collects the
 * app's notices while the activity downloads. A file the server has yields one notice carrying its
 * saved path, a missing file yields none, and neither case sends a system-wide broadcast. A last
 * test checks the cancel button of the activity's alert dialog.
 */
package com.fenbetix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.fentafen.Stub;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadActivityTest {

	/**
	 * Filled on the main looper as notices arrive; it starts empty in each test because JUnit
	 * makes a new instance for every test method.
	 */
	private final List<Intent> notices = new ArrayList<Intent>();
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			notices.add(intent);
		}
	};

	@Before
	public void listen() {
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(receiver,
				new IntentFilter(AcActivity.APP_BROADCAST_ACTION_FILTER));
	}

	@After
	public void stopListening() {
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(receiver);
	}

	/**
	 * Starts the activity with the file address in the fileUri extra and runs the main looper
	 * until the activity finishes itself, which both download tests rely on.
	 */
	private void download(String uri) {
		final FileDownloadActivity download = Robolectric.buildActivity(FileDownloadActivity.class,
				new Intent().putExtra("fileUri", uri)).setup().get();
		Stub.until(() -> download.isFinishing());
	}

	@Test
	public void downloadsTheFileThenTellsWhereItIs() throws Exception {
		download(Stub.start().url() + "zcsys/pic/101-2.bmp");
		Stub.until(() -> notices.size() > 0);
		Intent notice = notices.get(0);
		assertEquals(FileDownloadActivity.BROAD_CAST_FILE_DOWNLOAD_NOTICE_ID, notice.getIntExtra(AcActivity.APP_BROADCAST_ID_KEY, -1));
		// The parameter extra is a serializable Map whose filePath entry names the saved file.
		String path = (String) ((Map<?, ?>) notice.getSerializableExtra(AcActivity.APP_BROADCAST_PARAM_KEY)).get("filePath");
		assertTrue(path, path.endsWith(".bmp"));
		// The expected length is 54 + 16 * 16 * 3 = 822 bytes.
		assertEquals(54 + 16 * 16 * 3, new File(path).length());
		// the notice stays inside the app: no broadcast to other apps
		assertTrue(shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
	}

	@Test
	public void aFileTheServerDoesNotHaveIsNotToldAsDownloaded() throws Exception {
		download(Stub.start().url() + "zcsys/pic/999-1.bmp");
		assertEquals(0, notices.size());
		assertTrue(shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
	}

	@Test
	public void theCancelButtonOfAnAlertIsTheNegativeOne() {
		FileDownloadActivity activity = Robolectric.buildActivity(FileDownloadActivity.class).setup().get();
		final List<Integer> clicked = new ArrayList<Integer>();
		activity.alertShow("提示", "确认下载?", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				clicked.add(which);
			}
		});
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// alertShow labels its negative button 取消 and passes the code of the pressed button to the
		// given listener.
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Stub.until(() -> clicked.size() > 0);
		assertEquals(Integer.valueOf(DialogInterface.BUTTON_NEGATIVE), clicked.get(0));
	}
}
