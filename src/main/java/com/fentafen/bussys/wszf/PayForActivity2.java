/*
 * Shows the payment state of the order named by the orderId extra. onResume asks ticStatu afresh
 * each time the screen comes to the front. onResponseSuccess tells the two replies apart by which
 * ask answered, turns the status into a text, and for a paid order starts ticPW, whose reply fills
 * the ticket number, seat number and pickup password.
 */
package com.fentafen.bussys.wszf;

import android.os.Bundle;
import android.view.View;

import com.fenbetix.app.AppConfig;
import com.fentafen.bussys.R;
import com.fentafen.bussys.wszf.interactive.TicPWAsk;
import com.fentafen.bussys.wszf.interactive.TicPWEntity;
import com.fentafen.bussys.wszf.interactive.TicPWParam;
import com.fentafen.bussys.wszf.interactive.TicStatuAsk;
import com.fentafen.bussys.wszf.interactive.TicStatuEntity;
import com.fentafen.bussys.wszf.interactive.TicStatuParam;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 订单支付界面：订单 getStringExtra("orderId") 的状态（ticStatu），已支付时显示票号、座位号和取票密码（ticPW）
 */
public class PayForActivity2 extends YiduHttpActivity {

	private TicStatuAsk ticStatuAsk = new TicStatuAsk(this);
	private TicPWAsk ticPWAsk = new TicPWAsk(this);
	private String orderId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wszf_payfor_activity);
		HeaderHelper the = HeaderHelper.helper(this);
		the.setText("支付");
		the.backAble();
		the.rightVisible(View.INVISIBLE);

		orderId = getIntent().getStringExtra("orderId");
		findTextView(R.id.orderId).setText(orderId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The status changes on the server (paid, or cancelled when left unpaid), so it is never
		// taken from the cache.
		TicStatuParam ticStatuParam = new TicStatuParam();
		ticStatuParam.setOrderid(orderId);
		ticStatuAsk.ask(ticStatuParam, false);
	}

	@Override
	public void onResponseSuccess(Mvc t) {
		super.onResponseSuccess(t);
		// Both asks answer through this one callback, so the Mvc passed in is compared by identity
		// to pick the reply.
		if (t == ticStatuAsk) {
			TicStatuEntity status = ticStatuAsk.getEntity();
			String state;
			// Cancellation (FIELDS2 "2") is checked first, so a cancelled order shows 已撤消 even
			// when FIELDS1 says F3; any FIELDS1 other than F3 or M1, such as M5, falls to 处理待确认.
			if ("2".equals(status.getFields2())) {
				state = "已撤消";
			} else if ("F3".equals(status.getFields1())) {
				state = "已支付";
				TicPWParam ticPWParam = new TicPWParam();
				ticPWParam.setOrderid(orderId);
				// Each resume of a paid order asks ticPW again, here with the one-argument ask.
				ticPWAsk.ask(ticPWParam);
			} else if ("M1".equals(status.getFields1())) {
				state = "未支付";
				// PreTicketActivity keeps when this order was placed.
				String placed = AppConfig.getAppConfig(this).get("PRE_ORDER_" + orderId);
				// The stored value is parsed with Long.parseLong as milliseconds, so a value that
				// is not a whole number throws NumberFormatException here.
				if (placed != null) {
					state += "（" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
							.format(new Date(Long.parseLong(placed))) + " 预定）";
				}
			} else {
				state = "处理待确认";
			}
			findTextView(R.id.state).setText(state);
		} else if (t == ticPWAsk) {
			TicPWEntity ticPW = ticPWAsk.getEntity();
			findTextView(R.id.ticket_id).setText(ticPW.getTicketId());
			findTextView(R.id.seat_no).setText(ticPW.getSeatNo());
			findTextView(R.id.qpmm).setText(ticPW.getQpmm());
		}
	}
}
