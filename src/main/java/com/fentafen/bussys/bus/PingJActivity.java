/*
 * Bus rating form. Four radio groups each start on their first option, and a button gathers the
 * choices plus a free-text field into a PingJParam. The form is sent through one PingJAsk, and the
 * success flag of its entity decides which result message the response shows.
 */
package com.fentafen.bussys.bus;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.interactive.PingJAsk;
import com.fentafen.bussys.bus.interactive.PingJParam;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

public class PingJActivity extends YiduHttpActivity {
	/**
	 * One request object is shared by every submission. onResponseSuccess reads its entity, so it
	 * is the only request this screen answers.
	 */
	private PingJAsk pingJAsk = new PingJAsk(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_pingj_activity);
		HeaderHelper the = HeaderHelper.helper(this);
		the.setText("公交评价");
		the.backAble();
		the.rightVisible(View.INVISIBLE);

		findButton(R.id.button1).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				pingJ();
			}
		});

		RadioGroup radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
		// Every group reuses the child ids radio0 to radio2, and check looks the id up within its
		// own group.
		radioGroup1.check(R.id.radio0);
		RadioGroup radioGroup2 = (RadioGroup) findViewById(R.id.radioGroup2);
		radioGroup2.check(R.id.radio0);
		RadioGroup radioGroup3 = (RadioGroup) findViewById(R.id.radioGroup3);
		radioGroup3.check(R.id.radio0);
		RadioGroup radioGroup4 = (RadioGroup) findViewById(R.id.radioGroup4);
		radioGroup4.check(R.id.radio0);

	}

	private void pingJ() {
		PingJParam pingJParam = new PingJParam();
		// Each entry is the question number, a comma, then the option code. For example, group 1
		// on its second button gives "1,2", and a group with nothing checked gives "1,".
		pingJParam.setPingj1("1," + getPingJStr(R.id.radioGroup1));
		pingJParam.setPingj2("2," + getPingJStr(R.id.radioGroup2));
		pingJParam.setPingj3("3," + getPingJStr(R.id.radioGroup3));
		pingJParam.setPingj4("4," + getPingJStr(R.id.radioGroup4));
		pingJParam.setPingj5(findEditTextView(R.id.editText3).getText()
				.toString());
		pingJAsk.ask(pingJParam);

	}

	private String getPingJStr(int id) {
		RadioGroup radioGroup = (RadioGroup) findViewById(id);
		// The codes are 1 to 3 for radio0 to radio2. Any other id, including -1 when nothing is
		// checked, leaves the empty string.
		int checkId = radioGroup.getCheckedRadioButtonId();
		String option = "";
		switch (checkId) {
		case R.id.radio0:
			option = "1";
			break;
		case R.id.radio1:
			option = "2";
			break;
		case R.id.radio2:
			option = "3";
			break;
		}
		return option;
	}
	
	@Override
	public void onResponseSuccess(Mvc t) {
		super.onResponseSuccess(t);
		// Writing the constant first means a null success value falls to the failure message
		// instead of throwing.
		if("1".equals(pingJAsk.getEntity().getSuccess())){
			LoadingView.showLoading("评价成功",this);
		}else {
			LoadingView.showLoading("评价失败",this);
		}
	}

}
