/*
 * Password-recovery screen: a click on button1 reads the phone number and the user name and stops
 * with a prompt when either is empty. Otherwise it sends both in a GetPwParam through GetPwAsk.
 * When the request succeeds, the message of the returned entity is shown through LoadingView.
 */
package com.fentafen.bussys;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.login.GetPwAsk;
import com.fentafen.bussys.login.GetPwParam;
import com.fentafen.lang.Strings;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

public class FindPassWordActivity extends YiduHttpActivity implements android.view.View.OnClickListener {

	GetPwAsk getPwAsk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpassword);
		HeaderHelper h = HeaderHelper.helper(this);
		h.backAble();
		h.setText("忘记密码");
		h.getRight().setVisibility(View.INVISIBLE);
		findButton(R.id.button1).setOnClickListener(this);
		getPwAsk = new GetPwAsk(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.button1) {
			// Trimmed, so surrounding spaces are never sent and input made only of spaces reaches
			// the check as an empty string.
			String telNo = findView(R.id.editText1, EditText.class).getText().toString().trim();
			if (Strings.isNull(telNo)) {
				LoadingView.showLoading("请输入手机号", this);
				return;
			}
			String userName = findView(R.id.editText2, EditText.class).getText().toString().trim();

			if (Strings.isNull(userName)) {
				LoadingView.showLoading("请输入用户名", this);
				return;
			}

			GetPwParam getPwParam = new GetPwParam();
			getPwParam.setTelNo(telNo);
			getPwParam.setUserName(userName);
			getPwAsk.ask(getPwParam, false);
		}
	}

	@Override
	public void onResponseSuccess(Mvc t) {
		super.onResponseSuccess(t);
		// The entity is read only here, after a successful response, and its message is shown
		// whether it reports success or failure.
		LoadingView.showLoading(getPwAsk.getEntity().getMessage(), this);
	}

}
