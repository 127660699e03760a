/*
 * Lists the rental categories fetched from the server and opens a detail page for the tapped one.
 * onCreate sets up the header, the list and the row animation, then sends GetZCSortAsk.
 * onResponseSuccess keeps the reply entity and fills the list from it. onItemClick reads that same
 * entity by row position, so a tap relies on the reply having arrived first.
 */
package com.fentafen.bussys.rent;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.fentafen.bussys.R;
import com.fentafen.bussys.rent.interactive.GetZCSortAsk;
import com.fentafen.bussys.rent.interactive.GetZCSortEntity;
import com.fentafen.bussys.rent.interactive.GetZCSortParam;
import com.fentafen.bussys.rent.interactive.ZCSortEntity;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentItemActivity extends YiduHttpActivity implements
		AdapterView.OnItemClickListener {// 包车租车

	private GetZCSortAsk getZCSortAsk = new GetZCSortAsk(this);
	private ListView listView;
	private GetZCSortEntity getZCSortEntity;
	/**
	 * Map keys for each row, paired by position with R.id.module_name and R.id.module_spec in the
	 * adapter.
	 */
	private String[] keys = { "module_name", "module_spec" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rent_item_activity);
		HeaderHelper hp = HeaderHelper.helper(this);
		hp.setText("包车租车");
		hp.getLeft().setVisibility(View.INVISIBLE);
		hp.rightVisible(View.INVISIBLE);
		hp.backAble();
		listView = findListView(R.id.listView1);
		listView.setOnItemClickListener(this);
		// 动画效果
		AnimationSet set = new AnimationSet(true);
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(50);
		set.addAnimation(animation);
		animation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(100);
		set.addAnimation(animation);
		// Rows fade in and slide down from one row height above their place; the 0.5 delay starts
		// each row half an animation duration after the one before it.
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		listView.setLayoutAnimation(controller);
		
		GetZCSortParam param = new GetZCSortParam();
		getZCSortAsk.ask(param);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row positions follow the order of getArray, so the position picks the category whose
		// classname RentItemDetailActivity reads from the classname extra.
		pushPage(
				RentItemDetailActivity.class,
				"classname",
				getZCSortEntity.getArray().get(position).getClassname());

	}

	@Override
	public void onResponseSuccess(Mvc mvc) {
		super.onResponseSuccess(mvc);
		// Kept in a field so onItemClick can map a row back to its entity.
		getZCSortEntity = getZCSortAsk.getEntity();
		List<Map<String, String>> datas = new ArrayList<Map<String, String>>();
		for (ZCSortEntity entity : getZCSortEntity.getArray()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put(keys[0], entity.getClassname());
			map.put(keys[1], entity.getDescription());
			datas.add(map);
		}
		SimpleAdapter adapter = new SimpleAdapter(this, datas,
				R.layout.rent_item_render, keys, new int[] {
						R.id.module_name, R.id.module_spec });
		listView.setAdapter(adapter);
	}
}
