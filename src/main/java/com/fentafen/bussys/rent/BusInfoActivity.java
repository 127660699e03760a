/*
 * Shows a booking form and, when its button is pressed, gathers every field's text into one
 * labelled message and hands it to an email app through a chooser. The car type in the message is
 * the title extra that the launching page put on the intent.
 */
package com.fentafen.bussys.rent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

public class BusInfoActivity extends YiduHttpActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rent_bus_info_activity);
		// The header gets a back control and hides its right-hand item, like the module's other
		// pages.
		HeaderHelper the = HeaderHelper.helper(this);
		the.setText("预约");
		the.backAble();
		the.rightVisible(View.INVISIBLE);
		findButton(R.id.button1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				emailTo();
			}
		});
	}

	/**
	 * Builds the body by plain concatenation: each label is followed directly by one field's text,
	 * with no line break between entries. If the intent has no title extra, concatenating null
	 * adds the literal text null.
	 */
	private void emailTo() {
		String msg = "";
		msg += "用车类型:";
		msg += getIntent().getStringExtra("title");
		msg += "用车时间:";
		msg += this.findEditTextView(R.id.stuName).getEditableText().toString();
		msg += "用车天数:";
		msg += this.findEditTextView(R.id.carType).getEditableText().toString();
		msg += "用车数量:";
		msg += this.findEditTextView(R.id.teamName).getEditableText()
				.toString();
		msg += "用车人数:";
		msg += this.findEditTextView(R.id.allTime).getEditableText().toString();
		msg += "用车地点:";
		msg += this.findEditTextView(R.id.inTime).getEditableText().toString();
		msg += "您的姓名:";
		msg += this.findEditTextView(R.id.costType).getEditableText()
				.toString();
		msg += "手机号码:";
		msg += this.findEditTextView(R.id.yjje).getEditableText().toString();
		msg += "固定电话:";
		msg += this.findEditTextView(R.id.qfje).getEditableText().toString();
		msg += "备注信息:";
		msg += this.findEditTextView(R.id.jfrq).getEditableText().toString();
		// ACTION_SEND with type message/rfc822 asks for apps that accept email. The fixed
		// recipient goes in EXTRA_EMAIL, and the address typed in the email field goes in as CC.
		Intent intent = new Intent(Intent.ACTION_SEND);
		String[] tos = { "booking@company.example" };
		String[] ccs = { this.findEditTextView(R.id.email).getEditableText()
				.toString() };
		intent.putExtra(Intent.EXTRA_EMAIL, tos);
		intent.putExtra(Intent.EXTRA_CC, ccs);
		intent.putExtra(Intent.EXTRA_TEXT, msg);
		intent.putExtra(Intent.EXTRA_SUBJECT, "包车租车");
		intent.setType("message/rfc822");
		startActivity(Intent.createChooser(intent, "选择邮件发送"));
	}
}
