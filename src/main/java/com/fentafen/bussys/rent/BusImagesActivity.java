/*
 * Shows one vehicle chosen by the classid intent extra. onCreate asks getCXInfo for it, and
 * onResponseSuccess fills the title and spec text from the reply's info, then binds the reply's
 * picture list to the gallery. A gallery tap, or the arrival of the reply, calls show, which loads
 * the chosen picture into the large image view; both show and the adapter read the picture list of
 * the reply held by getCXInfoAsk.
 */
package com.fentafen.bussys.rent;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.fentafen.bussys.ImageService;
import com.fentafen.bussys.R;
import com.fentafen.bussys.rent.interactive.CXInfoListEntity;
import com.fentafen.bussys.rent.interactive.GetCXInfoAsk;
import com.fentafen.bussys.rent.interactive.GetCXInfoComboEntity;
import com.fentafen.bussys.rent.interactive.GetCXInfoEntity;
import com.fentafen.bussys.rent.interactive.GetCXInfoParam;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.List;

/**
 * One vehicle, by the classid extra sent from BusSortActivity: its pictures in the gallery (a tap
 * shows one large) and its specs, from getCXInfo.
 */
public class BusImagesActivity extends YiduHttpActivity {

	private GetCXInfoAsk getCXInfoAsk = new GetCXInfoAsk(this);

	private Gallery gallery;

	private ImageView imageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rent_bus_images_activity);
		HeaderHelper the = HeaderHelper.helper(this);
		the.setText("车型图片");
		the.rightVisible(View.INVISIBLE);
		the.backAble();
		imageView = findView(R.id.imageView1, ImageView.class);
		gallery = findView(R.id.gallery, Gallery.class);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				show(position);
			}
		});
		GetCXInfoParam param = new GetCXInfoParam();
		param.setClassid(getIntent().getStringExtra("classid"));
		getCXInfoAsk.ask(param);
	}

	@Override
	public void onResponseSuccess(Mvc mvc) {
		super.onResponseSuccess(mvc);
		GetCXInfoComboEntity entity = getCXInfoAsk.getEntity();
		final List<CXInfoListEntity> pics = entity.getArray();
		GetCXInfoEntity info = entity.getInfo();
		// A reply without info leaves the title and spec views as the layout set them, while the
		// gallery is still filled.
		if (info != null) {
			findTextView(R.id.textView1).setText(info.getTitle());
			findTextView(R.id.chexing).setText(specs(info));
		}
		gallery.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return pics.size();
			}

			@Override
			public Object getItem(int position) {
				return pics.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses a recycled view only when it is an ImageView, else makes a new one; each
				// view is sized 160 by 120 pixels and loads the item's pic URL.
				ImageView iv = convertView instanceof ImageView ? (ImageView) convertView
						: new ImageView(BusImagesActivity.this);
				iv.setLayoutParams(new Gallery.LayoutParams(160, 120));
				iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
				ImageService.getInstance().setBitmapByURL(pics.get(position).getPic(), iv, null, false);
				return iv;
			}
		});
		// Shows the first picture at once; with no pictures the large view keeps what the layout
		// gave it.
		if (!pics.isEmpty())
			show(0);
	}

	/** Shows the picture at position large above the gallery. */
	private void show(int position) {
		GetCXInfoComboEntity entity = getCXInfoAsk.getEntity();
		// Returns without change when no reply has arrived yet or the position is past the end of
		// the picture list.
		if (entity == null || position >= entity.getArray().size())
			return;
		ImageService.getInstance().setBitmapByURL(entity.getArray().get(position).getPic(), imageView, null, false);
	}

	/** The specs as label: value lines, in the order of the entity's fields. */
	private String specs(GetCXInfoEntity e) {
		// Rows pair a label with its value, and rows whose value is null are dropped: a reply with
		// only seatnum "45" and fueltype "diesel" gives "座位数: 45" and then "燃料类型: diesel".
		String[][] rows = { { "座位数", e.getSeatnum() }, { "标配座位", e.getBiaopeiseatnum() },
				{ "车身结构", e.getJiegou() }, { "配置特点", e.getFeatures() },
				{ "整备质量", e.getBusweight() }, { "油耗", e.getYouhou() },
				{ "行李舱", e.getXinglicang() }, { "最高车速", e.getSpeedmax() },
				{ "发动机", e.getEngine() }, { "燃料类型", e.getFueltype() } };
		StringBuilder sb = new StringBuilder();
		for (String[] row : rows) {
			if (row[1] != null)
				sb.append(row[0]).append(": ").append(row[1]).append('\n');
		}
		// trim removes the newline after the last line; when every value is null the result is an
		// empty string.
		return sb.toString().trim();
	}
}
