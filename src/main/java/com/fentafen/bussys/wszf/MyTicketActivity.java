/*
 * Lists the signed-in user's orders, using the static LoginActivity.loginEntity as login state.
 * onResume sends a request through getOrderListAsk when a user is stored, and hides the login
 * button on the normal path. The reply comes back in onResponseSuccess, which passes the order
 * list to loadDatas to render through a SimpleAdapter. The static needR flag picks the refresh
 * form of the request and is cleared once a list is shown.
 */
package com.fentafen.bussys.wszf;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.wszf.interactive.GetOrderListAsk;
import com.fentafen.bussys.wszf.interactive.GetOrderListEntity;
import com.fentafen.bussys.wszf.interactive.GetOrderListParam;
import com.fentafen.bussys.wszf.interactive.OrdersEntity;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTicketActivity extends YiduHttpActivity {

	/**
	 * When true, the next onResume sends ask(param, false) instead of the plain ask and leaves the
	 * login button as it is.
	 */
	public static boolean needR = false;
	private ListView listView;
	private GetOrderListAsk getOrderListAsk = new GetOrderListAsk(this);
	private List<OrdersEntity> orders = new ArrayList<OrdersEntity>();
	private Button button;

	@Override
	protected void onResume() {
		super.onResume();
		// The normal path needs a stored entity whose success flag is "1". A stored entity with
		// any other flag, while needR is false, sends nothing.
		if (LoginActivity.loginEntity != null
				&& "1".equals(LoginActivity.loginEntity.getSuccess()) && !needR) {
			button.setVisibility(View.GONE);
			GetOrderListParam getOrderListParam = new GetOrderListParam();
			getOrderListParam.setUserid(LoginActivity.loginEntity.getUserid());
			getOrderListAsk.ask(getOrderListParam);
		} else if (LoginActivity.loginEntity != null) {
			// the refresh asked by needR needs the logged-in user too
			if (needR) {
				GetOrderListParam getOrderListParam = new GetOrderListParam();
				getOrderListParam.setUserid(LoginActivity.loginEntity
						.getUserid());
				getOrderListAsk.ask(getOrderListParam, false);

			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wszf_myticket_activity);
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
			}

		});
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This opens the login screen; when this activity resumes afterwards, onResume
				// checks loginEntity again.
				pushPage(LoginActivity.class);
			}
		});

	}

	@Override
	public void onResponseSuccess(Mvc t) {
		super.onResponseSuccess(t);
		GetOrderListEntity getOrderListEntity = getOrderListAsk.getEntity();
		orders = getOrderListEntity.getArray();
		loadDatas();
	}

	private void loadDatas() {
		// With no orders, the previous adapter stays on the list and only a message shows; needR
		// is not cleared.
		if (orders == null || orders.isEmpty()) {
			LoadingView.showLoading("没有订单信息", this);
			return;
		}
		List<Map<String, String>> listdatas = new ArrayList<Map<String, String>>();
		for (OrdersEntity fp : orders) {
			Map<String, String> render = new HashMap<String, String>();
			render.put("stuName", fp.getOrderid());
			render.put("carType", fp.getBustype()+" "+fp.getBusno());
			render.put("teamName", fp.getStartdate()+" "+fp.getStarttime());
			render.put("allTime", fp.getDestination());
			render.put("inTime", fp.getPrice());
			render.put("beginTime", fp.getQpcnt());
			render.put("costType", fp.getMoney());
			render.put("yjje", fp.getSubmittime());
			render.put("qfje", fp.getStatus());
			render.put("jfrq", fp.getPaytime());
			// A ticket-out status of "1" maps to one label, and every other value, null included,
			// maps to the other.
			render.put("jfje", "1".equals(fp.getTicoutstatus())?"已出票":"未出票");
			listdatas.add(render);
		}
		// The key array and the id array pair up by index, so each map key lands in the view at
		// the same position; for example, the order id under "stuName" goes to R.id.stuName.
		SimpleAdapter adapter = new SimpleAdapter(this, listdatas,
				R.layout.wszf_myticket_render, new String[] { "stuName",
						"carType", "teamName", "allTime", "inTime",
						"beginTime", "costType", "yjje", "qfje", "jfrq", "jfje" }, new int[] {
						R.id.stuName, R.id.carType, R.id.teamName,
						R.id.allTime, R.id.inTime, R.id.beginTime,
						R.id.costType, R.id.yjje, R.id.qfje, R.id.jfrq, R.id.jfje });
		listView.setAdapter(adapter);
		if (needR) {
			needR = false;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with a repeat count of 0 opens MainActivity, and held-key repeats do nothing. Every
		// key returns false, which reports it as not consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getRepeatCount() == 0) {
				pushPage(MainActivity.class);
			}
		}
		return false;
	}
}
