package com.fenbetix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fentafen.Stub;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadActivityTest {

	@Test
	public void downloadsTheFileThenTellsWhereItIs() throws Exception {
		String uri = Stub.start().url() + "zcsys/pic/101-2.bmp";
		final FileDownloadActivity download = Robolectric.buildActivity(FileDownloadActivity.class,
				new Intent().putExtra("fileUri", uri)).setup().get();
		Stub.until(() -> download.isFinishing());
		List<Intent> sent = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent notice = sent.get(sent.size() - 1);
		assertEquals(FileDownloadActivity.BROAD_CAST_FILE_DOWNLOAD_NOTICE_ID, notice.getIntExtra(AcActivity.APP_BROADCAST_ID_KEY, -1));
		String path = (String) ((Map<?, ?>) notice.getSerializableExtra(AcActivity.APP_BROADCAST_PARAM_KEY)).get("filePath");
		assertTrue(path, path.endsWith(".bmp"));
		assertEquals(54 + 16 * 16 * 3, new File(path).length());
	}
}
