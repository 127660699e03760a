/*
 * Lists vehicle categories in a horizontal gallery and loads the vehicles of a tapped category
 * into a list. A list row then opens either the image page or the booking form. Both requests go
 * through two ask objects whose results arrive in onResponseSuccess, which tells them apart by
 * identity. The click handlers read the last entity each ask holds, so tap positions index the
 * same arrays the adapters were built from.
 */
package com.fentafen.bussys.rent;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.fentafen.bussys.ImageService;
import com.fentafen.bussys.R;
import com.fentafen.bussys.rent.interactive.CXInfoListEntity;
import com.fentafen.bussys.rent.interactive.CXSortEntity;
import com.fentafen.bussys.rent.interactive.GetCXInfoListAsk;
import com.fentafen.bussys.rent.interactive.GetCXInfoListEntity;
import com.fentafen.bussys.rent.interactive.GetCXInfoListParam;
import com.fentafen.bussys.rent.interactive.GetCXSortAsk;
import com.fentafen.bussys.rent.interactive.GetCXSortEntity;
import com.fentafen.bussys.rent.interactive.GetCXSortParam;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusSortActivity extends YiduHttpActivity {

	/**
	 * Constructed with this activity. Its result fills the gallery and is read again on every
	 * gallery tap.
	 */
	private GetCXSortAsk getCXSortAsk = new GetCXSortAsk(this);

	/**
	 * Asked again with a new classid on every gallery tap. Its latest result fills the list and is
	 * read again on list taps.
	 */
	private GetCXInfoListAsk getCXInfoListAsk = new GetCXInfoListAsk(this);

	private Gallery gallery;

	private ListView listView;

	@Override
	public void onResponseSuccess(Mvc mvc) {
		super.onResponseSuccess(mvc);
		// Compared by reference because both asks report to this one method. Any other mvc does
		// nothing here beyond the super call.
		if (mvc == getCXSortAsk) {
			GetCXSortEntity getCXSortEntity = getCXSortAsk.getEntity();
			// The gallery item layout is a plain text item, so ArrayAdapter shows each
			// CXSortEntity as its toString text.
			ArrayAdapter<CXSortEntity> adapter = new ArrayAdapter<CXSortEntity>(
					this, android.R.layout.simple_gallery_item,
					getCXSortEntity.getArray());
			// 为Gallery装入适配器
			gallery.setAdapter(adapter);
		} else if (mvc == getCXInfoListAsk) {
			// Each vehicle becomes a map: image holds the picture URL and name holds the title.
			// The key order matches the two view ids in the adapter below.
			List<Map<String, String>> listdatas = new ArrayList<Map<String, String>>();
			GetCXInfoListEntity entity = getCXInfoListAsk.getEntity();
			for (CXInfoListEntity e : entity.getArray()) {
				Map<String, String> render = new HashMap<String, String>();
				render.put("image", e.getPic());
				render.put("name", e.getTitle());
				listdatas.add(render);
			}
			// 设置一个simpleadapter
			SimpleAdapter adapter = new SimpleAdapter(this, listdatas,
					R.layout.rent_bus_sort_render, new String[] { "image",
							"name" }, new int[] { R.id.imageView1, R.id.item });
			// 设置一个图片视图处理器
			SimpleAdapter.ViewBinder binder = new SimpleAdapter.ViewBinder() {

				@Override
				public boolean setViewValue(View view, Object data,
						String textRepresentation) {
					// For ImageView targets, ImageService loads the URL and returning true stops
					// default binding. Returning false for the text view lets SimpleAdapter set
					// the name itself.
					if (view instanceof ImageView) {
						ImageView iv = (ImageView) view;
						String url = textRepresentation;
						ImageService.getInstance().setBitmapByURL(url, iv,
								null, false);
						return true;
					}
					return false;
				}
			};
			adapter.setViewBinder(binder);
			listView.setAdapter(adapter);
			return;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rent_bus_sort_activity);
		HeaderHelper the = HeaderHelper.helper(this);
		the.setText("车型信息");
		the.rightVisible(View.INVISIBLE);
		the.backAble();
		gallery = findView(R.id.gallery, Gallery.class);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// position indexes the array the gallery adapter was built from, so this entity
				// must still be the one last loaded.
				GetCXSortEntity getCXSortEntity = getCXSortAsk.getEntity();
				CXSortEntity cxSortEntity = getCXSortEntity.getArray().get(
						position);
				String classid = cxSortEntity.getClassid();
				GetCXInfoListParam getCXInfoListParam = new GetCXInfoListParam();
				getCXInfoListParam.setClassid(classid);
				getCXInfoListAsk.ask(getCXInfoListParam);
			}
		});
		listView = findListView(R.id.listView1);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads the list's own latest result and opens BusImagesActivity with the row
				// vehicle's classid.
				GetCXInfoListEntity getCXInfoListEntity = getCXInfoListAsk.getEntity();
				CXInfoListEntity cxInfoListEntity = getCXInfoListEntity.getArray().get(
						position);
				String classid = cxInfoListEntity.getClassid();
				pushPage(BusImagesActivity.class, "classid", classid);
			}
		});

		// Starts the first request. The list stays empty until a category is tapped.
		getCXSortAsk.ask(new GetCXSortParam());
	}

	/**
	 * Finds the item text view that shares a parent with the clicked view. Its text goes out as
	 * the title extra, which BusInfoActivity puts into the email body as the car type.
	 */
	public void onClick(View view) {
		View viewParent = (View) view.getParent();
		TextView textView = (TextView) viewParent.findViewById(R.id.item);
		String title = textView.getText().toString();
		pushPage(BusInfoActivity.class, "title", title);
	}
}
