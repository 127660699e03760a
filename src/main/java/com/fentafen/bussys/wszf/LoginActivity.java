/*
 * Collects a user id and password and sends them through loginAsk. When the reply's success flag
 * is "1", it stores the reply in the static loginEntity and closes; other screens read that field
 * to tell whether a user is signed in.
 */
package com.fentafen.bussys.wszf;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.wszf.interactive.LoginAsk;
import com.fentafen.bussys.wszf.interactive.LoginEntity;
import com.fentafen.bussys.wszf.interactive.LoginParam;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

public class LoginActivity extends YiduHttpActivity{

	private EditText userEditText;
	private EditText password;
	private LoginAsk loginAsk = new LoginAsk(this);
	/**
	 * This field is shared across activities; it is set only after a successful reply and never
	 * cleared here.
	 */
	public static LoginEntity loginEntity;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wszf_login_activity);
		HeaderHelper the = HeaderHelper.helper(this);
		the.setText("阳光e站-登陆");
		the.backAble();
		the.rightVisible(View.INVISIBLE);
		userEditText = findView(R.id.editText1, EditText.class);
		password = findView(R.id.editText2, EditText.class);
	}

	@Override
	public void onResponseSuccess(Mvc t) {
		super.onResponseSuccess(t);
		LoginEntity e = loginAsk.getEntity();
		// The request is asynchronous: ask() returns at once, and the parsed reply is read here
		// from the same loginAsk.
		if ("1".equals(e.getSuccess())) {
			loginEntity = e;
			this.finish();
		} else {
			LoadingView.showLoading("登陆失败，请重新输入密码", this);
		}
	}

	public void onClick(View view) {
		if (view.getId() == R.id.button1) {
			String user = userEditText.getEditableText().toString();
			String ps = password.getEditableText().toString();
			// The blank checks use trim, but the raw text is sent, so " a " passes and goes out
			// with its spaces.
			if (user == null || user.trim().length() == 0 || ps == null
					|| ps.trim().length() == 0) {
				LoadingView.showLoading("用户名和密码不可为空！", this);
				return;
			}
			LoginParam loginParam = new LoginParam();
			loginParam.setUserid(user);
			loginParam.setPassword(ps);
			loginAsk.ask(loginParam);
		}
	}

}
