/*
 * Runs the member registration screen with two requests: one sends a verification code to the
 * entered phone number, the other submits the whole form. Each button checks its own fields
 * locally and stops at the first problem with a dialog. Both replies come back through
 * onResponseSuccess, which tells them apart by which request object answered.
 */
package com.fentafen.bussys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenbetix.util.FormCheck;
import com.fentafen.bussys.login.RegisterAsk;
import com.fentafen.bussys.login.RegisterParam;
import com.fentafen.bussys.login.SendCodeAsk;
import com.fentafen.bussys.login.SendCodeParam;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;
import com.fentafen.util.MessageBox;

public class RegisterActivity extends YiduHttpActivity {
	private EditText userIdEditText;
	private EditText mobileNoEditText;
	private EditText verificationNoEditText;
	private EditText passwordEditText;
	private EditText passwordaFfirmEditText;
	private EditText displayNameEditText;
	private Button sendButton;
	/**
	 * The field has the same name as its class; inside the listeners below, RegisterAsk.ask refers
	 * to this instance.
	 */
	final RegisterAsk RegisterAsk = new RegisterAsk(this);
	final SendCodeAsk sendCodeAsk = new SendCodeAsk(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_register);
		HeaderHelper the = HeaderHelper.helper(this);
		the.setText("会员注册");
		the.backAble();

		userIdEditText = (EditText) findViewById(R.id.editText1);
		mobileNoEditText = (EditText) findViewById(R.id.editText2);
		verificationNoEditText = (EditText) findViewById(R.id.editText3);
		passwordEditText = (EditText) findViewById(R.id.editText4);
		passwordaFfirmEditText = (EditText) findViewById(R.id.editText5);
		displayNameEditText = (EditText) findViewById(R.id.editTextName);

		sendButton = (Button) findViewById(R.id.sendkey);
		sendButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SendCodeParam sendCodeParam = new SendCodeParam();
				// The number is trimmed, then checked for emptiness before format, so each case
				// gets its own message.
				String mobieNo = mobileNoEditText.getText().toString().trim();
				if (mobieNo.equals("")) {
					MessageBox.showMessageDialog(RegisterActivity.this, "会员注册",
							"请填写手机号");
					return;
				} else if (!FormCheck.checkIsPhone(mobieNo)) {
					MessageBox.showMessageDialog(RegisterActivity.this, "会员注册",
							"手机好格式不正确");
					return;
				} else {
					sendCodeParam.setTelNo(mobieNo);
					sendCodeAsk.ask(sendCodeParam, false);
				}
			}
		});

		Button register_bt = (Button) findViewById(R.id.register_button);
		register_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String userName = userIdEditText.getText().toString().trim();
				String mobieNo = mobileNoEditText.getText().toString().trim();
				String verificationNo = verificationNoEditText.getText()
						.toString().trim();
				String password = passwordEditText.getText().toString().trim();
				String passwordaFfirm = passwordaFfirmEditText.getText()
						.toString().trim();
				String displayName = displayNameEditText.getText().toString()
						.trim();
				String email = "";

				// Checks run in a fixed order (account, display name, phone, phone format,
				// password, confirmation, match), and only the first failure is reported. The
				// verification code is sent as entered, and the email is always empty.
				if (userName.equals("")) {
					MessageBox.showMessageDialog(RegisterActivity.this, "会员注册",
							"请填写账号");
					return;
				} else if (displayName.equals("")) {
					MessageBox.showMessageDialog(RegisterActivity.this, "会员注册",
							"请填写用户名");
					return;
				} else if (mobieNo.equals("")) {
					MessageBox.showMessageDialog(RegisterActivity.this, "会员注册",
							"请填写手机号");
					return;
				} else if (!FormCheck.checkIsPhone(mobieNo)) {
					MessageBox.showMessageDialog(RegisterActivity.this, "会员注册",
							"手机好格式不正确");
					return;
				} else if (password.equals("")) {
					MessageBox.showMessageDialog(RegisterActivity.this, "会员注册",
							"请填写密码");
					return;
				} else if (passwordaFfirm.equals("")) {
					MessageBox.showMessageDialog(RegisterActivity.this, "会员注册",
							"再次填写密码");
					return;
				} else if (!passwordaFfirm.equals(password)) {
					MessageBox.showMessageDialog(RegisterActivity.this, "会员注册",
							"两次密码不一致，请重新填写");
					return;
				}

				RegisterParam registerParam = new RegisterParam();
				registerParam.setUserName(userName);
				registerParam.setPhoneNo(mobieNo);
				registerParam.setValidateCode(verificationNo);
				registerParam.setPassword(password);
				registerParam.setDisplayName(displayName);
				registerParam.setEmail(email);
				// The request goes out only after every check passes. The form is not cleared, so
				// the user can correct it and resend.
				RegisterAsk.ask(registerParam);
			}

		});

	}

	@Override
	public void onResponseSuccess(Mvc mvc) {
		super.onResponseSuccess(mvc);

		// Any reply that is not from sendCodeAsk is treated as the registration reply.
		if (mvc == sendCodeAsk) {
			String successString = sendCodeAsk.getEntity().getSuccess();
			// Success "0" and "1" get fixed texts; any other value shows nothing.
			if (successString.equals("0")) {
				MessageBox.showMessageDialog(RegisterActivity.this, "会员注册",
						"验证码发送失败，请重试");
			} else if (successString.equals("1")) {
				MessageBox.showMessageDialog(RegisterActivity.this, "会员注册",
						"验证码发送成功");
			}
		} else {
			String success = RegisterAsk.getEntity().getSuccess();
			String message = RegisterAsk.getEntity().getMessage();

			// Both outcomes show the server's message and leave the screen open; other success
			// values show nothing.
			if (success.equals("0")) {
				MessageBox.showMessageDialog(RegisterActivity.this, "会员注册",
						message);
			} else if (success.equals("1")) {
				MessageBox.showMessageDialog(RegisterActivity.this, "会员注册",
						message);
			}
		}
	}
}
