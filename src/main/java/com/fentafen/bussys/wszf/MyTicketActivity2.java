/*
 * Lists the signed-in user's orders, using the UserInfo held by YiduApplication as login state,
 * and opens PayForActivity2 for a tapped order. onResume sends a request through getUserOrdersAsk
 * with the user id from getWszfLogin(). The reply arrives in onResponseSuccess, and loadDatas
 * renders it. needR selects the refresh form of the request and is cleared after a list is shown.
 */
package com.fentafen.bussys.wszf;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.fentafen.YiduApplication;
import com.fentafen.bussys.MainLoginActivity;
import com.fentafen.bussys.R;
import com.fentafen.bussys.UserInfo;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.wszf.interactive.GetUserOrdersAsk;
import com.fentafen.bussys.wszf.interactive.GetUserOrdersParam;
import com.fentafen.bussys.wszf.interactive.UserOrdersEntity;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTicketActivity2 extends YiduHttpActivity {

	public static boolean needR = false;
	private ListView listView;
	private GetUserOrdersAsk getUserOrdersAsk = new GetUserOrdersAsk(this);
	/**
	 * Because this field is static, every instance shares one parameter object and overwrites its
	 * user id on each normal resume; the needR branch builds its own.
	 */
	static GetUserOrdersParam getUserOrdersParam=new GetUserOrdersParam();
	private List<UserOrdersEntity> userOrders = new ArrayList<UserOrdersEntity>();
	private Button button;

	@Override
	protected void onResume() {
		super.onResume();
		UserInfo ui =((YiduApplication)getApplication()).getUserInfo();
		// Without UserInfo nothing is requested and the login button stays visible.
		if (ui!=null && !needR) {
			button.setVisibility(View.GONE);
			getUserOrdersParam.setUserId(ui.getWszfLogin().getUserId());
			getUserOrdersAsk.ask(getUserOrdersParam);
		} else if (ui!=null) {
			// the refresh asked by needR needs the logged-in user too
			if (needR) {
				GetUserOrdersParam getUserOrdersParam = new GetUserOrdersParam();
				getUserOrdersParam.setUserId(ui.getWszfLogin().getUserId());
				getUserOrdersAsk.ask(getUserOrdersParam, false);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wszf_myorders_activity);
		HeaderHelper the = HeaderHelper.helper(this);
		the.setText("个人中心");
		the.backAble();
		the.rightVisible(View.INVISIBLE);
		listView = findListView(R.id.listView1);
		button = findButton(R.id.button1);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes userOrders directly, which works because loadDatas adds one
				// row per order in the same order; the id goes as the "orderId" extra.
				pushPage(PayForActivity2.class,"orderId",userOrders.get(position).getOrderId());
			}

		});
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This opens MainLoginActivity; onResume rechecks UserInfo when this screen
				// resumes.
				pushPage(MainLoginActivity.class);
			}
		});

	}

	@Override
	public void onResponseSuccess(Mvc t) {
		super.onResponseSuccess(t);
		userOrders = getUserOrdersAsk.getEntity().getArray();
		loadDatas();
	}

	private void loadDatas() {
		// An empty or null list leaves the old rows and adapter in place and keeps needR set.
		if (userOrders == null || userOrders.isEmpty()) {
			LoadingView.showLoading("没有订单信息", this);
			return;
		}
		List<Map<String, String>> listdatas = new ArrayList<Map<String, String>>();
		for (UserOrdersEntity fp : userOrders) {
			Map<String, String> render = new HashMap<String, String>();
			render.put("destinatinon", fp.getDestination());
			render.put("begin_time", fp.getStartTime());
			render.put("price", fp.getPrice());
			render.put("nums", fp.getNums());
			render.put("state", fp.getStatus());
			listdatas.add(render);
		}
		// Keys and view ids pair by index; the key "destinatinon" is spelled the same as the one
		// put above, so the two match.
		SimpleAdapter adapter = new SimpleAdapter(this, listdatas,
				R.layout.wszf_myorders_render, new String[] { "destinatinon", "begin_time", "price", "nums", "state" }, new int[] {
						R.id.destination, R.id.begin_time, R.id.price,
						R.id.nums, R.id.state });
		listView.setAdapter(adapter);
		if (needR) {
			needR = false;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back handling matches MyTicketActivity: one MainActivity push per press, and false
			// returned for every key.
			if (event.getRepeatCount() == 0) {
				pushPage(MainActivity.class);
			}
		}
		return false;
	}
}
