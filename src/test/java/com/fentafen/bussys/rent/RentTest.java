/*
 * Drives the rent module's screens under Robolectric. Each test builds an activity with setup(),
 * then reads its views or the intents it starts. Lists, galleries and pictures fill in
 * asynchronously, so the tests poll with Stub.until before asserting on counts, rows or drawables.
 * Stub.start runs before every test. The disk-cache test turns on the shared bitmap cache's
 * write-to-local flag and turns it off again in a finally block, so later tests see it off.
 */
package com.fentafen.bussys.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.fentafen.Stub;
import com.fentafen.bussys.R;
import com.fentafen.cache.impl.BitmapCacheImpl;
import com.fentafen.net.http.BitmapCacheService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RentTest {

	@Before
	public void stub() throws Exception {
		Stub.start();
	}

	/**
	 * Reads a view's text as a String. A ClassCastException follows if the id names a view that is
	 * not a TextView, and a NullPointerException if the activity has no such view.
	 */
	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void tabsSwitchBetweenTheInfoPageAndTheCategories() {
		// setup() takes the activity through create, start and resume, so the tab host is built
		// before it is read.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost host = main.getTabHost();
		assertEquals("tab0", host.getCurrentTabTag());
		((RadioButton) main.findViewById(R.id.bus_line_page)).setChecked(true);
		assertEquals("tab1", host.getCurrentTabTag());
		RentInfoActivity info = Robolectric.buildActivity(RentInfoActivity.class).setup().get();
		assertEquals("阳光e旅-包车租车", text(info, R.id.com_header_text));
	}

	@Test
	public void aCategorysCarsOpenTheirPicturesAndTheEnquiryForm() {
		final BusSortActivity sort = Robolectric.buildActivity(BusSortActivity.class).setup().get();
		final Gallery gallery = (Gallery) sort.findViewById(R.id.gallery);
		// The gallery's adapter only appears once the categories load, so the test waits for it.
		// Four categories are expected, and the one at index 1 is checked by name.
		Stub.until(() -> gallery.getAdapter() != null);
		assertEquals(4, gallery.getAdapter().getCount());
		assertEquals("中型客车", gallery.getAdapter().getItem(1).toString());

		// Clicking position 0 selects the first category, which loads that category's cars into
		// listView1.
		gallery.performItemClick(null, 0, 0);
		final ListView list = (ListView) sort.findViewById(R.id.listView1);
		Stub.until(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		// getView with a null convertView inflates a fresh row for index 1, so the list does not
		// need to be laid out first.
		ViewGroup row = (ViewGroup) list.getAdapter().getView(1, null, list);
		assertEquals("47座旅游大巴", ((TextView) row.findViewById(R.id.item)).getText().toString());
		final ImageView picture = (ImageView) row.findViewById(R.id.imageView1);
		// The row's picture is filled asynchronously, so the test waits for its drawable.
		Stub.until(() -> picture.getDrawable() != null);

		// A click on the row opens BusImagesActivity with that car's classid, 102 for this second
		// car.
		list.performItemClick(row, 1, 1);
		Intent images = shadowOf(sort).getNextStartedActivity();
		assertEquals(BusImagesActivity.class.getName(), images.getComponent().getClassName());
		assertEquals("102", images.getStringExtra("classid"));

		// The row's third child acts as the enquiry button. Its click opens BusInfoActivity,
		// carrying the car's name as the title extra.
		row.getChildAt(2).performClick();
		Intent form = shadowOf(sort).getNextStartedActivity();
		assertEquals(BusInfoActivity.class.getName(), form.getComponent().getClassName());
		assertEquals("47座旅游大巴", form.getStringExtra("title"));
	}

	@Test
	public void aCarShowsItsPicturesAndSpecs() {
		// classid picks the car. Car 101 is expected to have three pictures and the seat figures
		// checked below.
		Intent intent = new Intent().putExtra("classid", "101");
		final BusImagesActivity car = Robolectric.buildActivity(BusImagesActivity.class, intent).setup().get();
		final Gallery gallery = (Gallery) car.findViewById(R.id.gallery);
		Stub.until(() -> gallery.getAdapter() != null);
		assertEquals(3, gallery.getAdapter().getCount());
		assertEquals("55座豪华大巴", text(car, R.id.textView1));
		// startsWith leaves room for further spec lines after the seat counts.
		assertTrue(text(car, R.id.chexing).startsWith("座位数: 55\n标配座位: 53+1+1"));
		final ImageView big = (ImageView) car.findViewById(R.id.imageView1);
		Stub.until(() -> big.getDrawable() != null);
	}

	@Test
	public void aPictureKeptOnDiskIsFoundThereByALaterCache() throws Exception {
		// Clearing the shared bitmap service first means the picture has to be fetched now, not
		// served from an earlier test.
		BitmapCacheService.bitmapService().clear();
		BitmapCacheImpl cache = (BitmapCacheImpl) BitmapCacheService.bitmapService().getBitmapCache();
		// With writing to local storage on, fetched bitmaps are kept on disk too. The finally
		// block switches it off because the cache is shared across tests.
		cache.setWriteToLocal(true);
		try {
			Intent intent = new Intent().putExtra("classid", "201");
			BusImagesActivity car = Robolectric.buildActivity(BusImagesActivity.class, intent).setup().get();
			final ImageView big = (ImageView) car.findViewById(R.id.imageView1);
			Stub.until(() -> big.getDrawable() != null);
			// The URL is rebuilt from the server base so it matches the key under which the first
			// picture of car 201 was loaded.
			String url = Stub.start().url() + "zcsys/pic/201-1.bmp";
			// A separate, newly built cache is asked, so the entry it finds must come from what
			// the first cache kept on disk.
			BitmapCacheImpl later = new BitmapCacheImpl();
			assertTrue(later.contains(url));
			assertNotNull(later.getValue(url));
		} finally {
			cache.setWriteToLocal(false);
		}
	}

	@Test
	public void theEnquiryFormHandsItsMailToTheMailApp() {
		Intent intent = new Intent().putExtra("title", "7座商务车");
		BusInfoActivity form = Robolectric.buildActivity(BusInfoActivity.class, intent).setup().get();
		// ids and values are parallel arrays: each value is typed into the field at the same
		// index. Reordering one without the other changes which field gets which text.
		int[] ids = { R.id.stuName, R.id.carType, R.id.teamName, R.id.allTime, R.id.inTime, R.id.costType,
				R.id.yjje, R.id.qfje, R.id.jfrq, R.id.email };
		// The eighth value is empty, and it shows in the expected body as a label followed
		// directly by the next label.
		String[] values = { "5月1日", "2", "1", "6", "火车站", "王五", "13800000000", "", "无", "w@example.com" };
		for (int i = 0; i < ids.length; i++)
			((TextView) form.findViewById(ids[i])).setText(values[i]);
		// Pressing send starts a chooser that wraps the mail intent, so the mail intent itself is
		// taken out of EXTRA_INTENT.
		form.findViewById(R.id.button1).performClick();
		Intent chooser = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// message/rfc822 marks the wrapped intent as mail. The address typed into the email field
		// goes into CC.
		assertEquals("message/rfc822", mail.getType());
		assertEquals("w@example.com", mail.getStringArrayExtra(Intent.EXTRA_CC)[0]);
		// The body joins each label and its value with no separators. The car type comes from the
		// title extra, not from a field.
		assertEquals("用车类型:7座商务车用车时间:5月1日用车天数:2用车数量:1用车人数:6用车地点:火车站"
				+ "您的姓名:王五手机号码:13800000000固定电话:备注信息:无", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rentItemsOpenTheirDetails() {
		RentItemActivity items = Robolectric.buildActivity(RentItemActivity.class).setup().get();
		final ListView list = (ListView) items.findViewById(R.id.listView1);
		Stub.until(() -> list.getAdapter() != null);
		// Three rent items are expected. Row 1's spec text and the classname extra its click sends
		// are checked.
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("会议、展会接送", ((TextView) row.findViewById(R.id.module_spec)).getText().toString());
		list.performItemClick(row, 1, 1);
		Intent next = shadowOf(items).getNextStartedActivity();
		assertEquals("会议用车", next.getStringExtra("classname"));

		// The captured intent is passed straight into the detail screen, so the screen gets
		// exactly the extras the list sent.
		final RentItemDetailActivity detail = Robolectric.buildActivity(RentItemDetailActivity.class, next).setup().get();
		// The description arrives asynchronously, so the test waits until textView2 is non-empty
		// before comparing.
		Stub.until(() -> text(detail, R.id.textView2).length() > 0);
		assertEquals("会议用车", text(detail, R.id.textView1));
		assertTrue(text(detail, R.id.textView2).startsWith("按趟或按天计费"));
	}
}
