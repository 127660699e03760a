/*
 * Runs the member login screen: it checks the typed user name and password, sends the login
 * request, and on the reply either shows the failure or stores the user and closes. Remembered
 * passwords live in the "SP" preferences under keys "0" + DELIMITER + user id. onCreate fills the
 * fields from them, the text watcher refills the password whenever the user id changes, and
 * handlePassword rewrites the entry after a successful login. A school category request pairs with
 * the login reply in initSchool to set LoginAsk.hasBus.
 */
package com.fentafen.bussys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentafen.YiduApplication;
import com.fentafen.bussys.count.CountUtil;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.bussys.jx.school.SchoolCatAsk;
import com.fentafen.bussys.jx.school.SchoolCatEntity;
import com.fentafen.bussys.jx.school.SchoolCatParam;
import com.fentafen.bussys.login.JxLoginEntity;
import com.fentafen.bussys.login.MainLoginAsk;
import com.fentafen.bussys.login.MainLoginParam;
import com.fentafen.bussys.login.WszfLoginEntity;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;
import com.fentafen.util.MessageBox;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainLoginActivity extends YiduHttpActivity {
	private EditText userIdEditText;
	private EditText passwordEditText;
	private Button loginButton;
	private CheckBox remCheckBox;
	private boolean isRemember;
	private TextView forgetpassword;
	private Button forgetpassWordButton;
	final MainLoginAsk mainLoginAsk = new MainLoginAsk(this);
	SchoolCatAsk schoolCatAsk = new SchoolCatAsk(this);
	public static List<SchoolCatEntity> schoolCatEntities;
	private final String DELIMITER = "#,#,";
	private SharedPreferences pageCodeMapPreference;
	private LinearLayout messageLayout;

	@SuppressLint("WorldWriteableFiles")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		messageLayout = (LinearLayout) this.findViewById(R.id.message_layout);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		WindowManager windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);

		// Height is three quarters of the display width, e.g. a 1080-pixel-wide display gives an
		// 810-pixel-tall area spanning the full width.
		params.height = windowManager.getDefaultDisplay().getWidth() * 3 / 4;

		params.width = windowManager.getDefaultDisplay().getWidth();
		messageLayout.setLayoutParams(params);

		HeaderHelper the = HeaderHelper.helper(this);
		the.setText("会员登录");
		the.backAble();
		the.getRight().setVisibility(View.GONE);

		userIdEditText = (EditText) findViewById(R.id.userId);
		userIdEditText.addTextChangedListener(watcher);
		passwordEditText = (EditText) findViewById(R.id.password);
		loginButton = (Button) findViewById(R.id.login_submit);
		loginButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both fields are trimmed before the empty checks, so input made only of spaces
				// counts as empty and no request is sent.
				String userName = userIdEditText.getText().toString().trim();
				String password = passwordEditText.getText().toString().trim();
				if (userName.equals("")) {
					MessageBox.showMessageDialog(MainLoginActivity.this, "登录",
							"请填写客户名称。");
					return;
				} else if (password.equals("")) {
					MessageBox.showMessageDialog(MainLoginActivity.this, "登录",
							"请填写密码。");
					return;
				}

				MainLoginParam mainLoginParam = new MainLoginParam();
				mainLoginParam.setUserName(userName);
				mainLoginParam.setPassword(password);
				mainLoginAsk.ask(mainLoginParam, false);
			}

		});

		forgetpassWordButton = (Button) findViewById(R.id.find_password_btn);
		forgetpassWordButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				pushPage(FindPassWordActivity.class);
			}
		});

		forgetpassword = (TextView) findViewById(R.id.forget_password);
		forgetpassword.setClickable(true);
		forgetpassword.setFocusable(true);

		forgetpassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pushPage(FindPassWordActivity.class);
			}
		});

		isRemember = true;

		remCheckBox = (CheckBox) findViewById(R.id.remcheckBox);
		remCheckBox.setChecked(true);

		remCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							isRemember = true;
						} else {
							isRemember = false;
						}
					}
				});
		SharedPreferences sp = this.getSharedPreferences("SP", MODE_PRIVATE);
		pageCodeMapPreference = this.getSharedPreferences("PAGE_CODE_MAP", MODE_PRIVATE);

		// Each saved entry overwrites both fields, so with several entries the one visited last
		// stays shown; that order comes from the map getAll returns. A key such as "0#,#,user1"
		// splits into "0" and "user1". Setting the user id also fires the watcher, which looks up
		// the same key.
		Iterator<?> iterator = sp.getAll().keySet().iterator();
		while (iterator.hasNext()) {
			String item = iterator.next().toString();
			String[] key = item.split(DELIMITER);
			if (key != null && key.length > 1) {
				userIdEditText.setText(key[1]);
			}
			passwordEditText.setText(sp.getString(item, ""));
		}
		
		TextView registerTV = (TextView)findViewById(R.id.register);
		registerTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MainLoginActivity.this, RegisterActivity.class);
				MainLoginActivity.this.startActivity(intent);
			}
		});
		
		// The list is shared through SchoolUtil, so it is fetched only while that list is null or
		// empty; later visits reuse an earlier reply.
		if (SchoolUtil.schoolCatEntities == null
				|| SchoolUtil.schoolCatEntities.isEmpty()) {
			schoolCatAsk.ask(new SchoolCatParam());
		}
	}

	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The key uses the untrimmed text, the same form handlePassword writes. A partial id
			// such as "us" finds no entry and clears the password field.
			searchPassword("0" + DELIMITER + s.toString());
		}
	};

	private void searchPassword(String editText) {
		SharedPreferences sp = this.getSharedPreferences("SP", MODE_PRIVATE);
		String password = sp.getString(editText, "");
		passwordEditText.setText(password);
	}

	@Override
	public void onResponseSuccess(Mvc mvc) {
		super.onResponseSuccess(mvc);

		if (mvc == schoolCatAsk) {
			SchoolUtil.schoolCatEntities = schoolCatAsk.getEntity().getArray();
			// initSchool runs here and again after a login reply because the two requests may
			// finish in either order. It does nothing until both the login reply's jx part and the
			// school list exist.
			initSchool();
			return;
		} else {

			String success = mainLoginAsk.getEntity().getSuccess();
			String message = mainLoginAsk.getEntity().getMessage();
			String userinfo = mainLoginAsk.getEntity().getUserinfo();
			WszfLoginEntity wszfLogin = mainLoginAsk.getEntity()
					.getWszfLogin();
			JxLoginEntity jxLogin = mainLoginAsk.getEntity().getJxLogin();
			
			initSchool();
			// A success value of "0" is a failed login: the fields are cleared, the server message
			// is shown, and the screen stays open.
			if (success.equals("0")) {
				initData();
				MessageBox.showMessageDialog(MainLoginActivity.this, "登录",
						message);
			} else {
				JSONObject obj = null;
				try {
					// If userinfo is not valid JSON, obj stays null and is passed that way to
					// UserInfo.getInstance.
					obj = new JSONObject(userinfo);
	
				} catch (JSONException e) {
					e.printStackTrace();
				}
				LoginAsk.url = jxLogin == null ? null : jxLogin.getJxWsUrl();
				// 操作remember的各种操作
				handlePassword();
				UserInfo uInfo = UserInfo.getInstance(obj, wszfLogin, jxLogin);
			
				if (uInfo != null) {
					((YiduApplication) this.getApplication())
							.setUserInfo(uInfo);
					CountUtil countUtil = new CountUtil();
					countUtil.getCount("用户登录", uInfo.getUserName());
				}
	
				// Only a jx login success of "Y" clears the cached LoginAsk.entity; null, empty or
				// other values leave it.
				if (jxLogin != null && jxLogin.getLoginSuccess() != null
						&& !jxLogin.getLoginSuccess().equals("")) {
					if (jxLogin.getLoginSuccess().equals("Y")) {
						LoginAsk.entity = null;
					}
				}
				// When LoginCheck holds a screen, that screen is finished and a fresh instance of
				// its class is started in its place. This screen closes on every successful login.
				Activity activity = LoginCheck.getInstance().getActivity();
				if (activity != null) {
					activity.finish();
					Intent intent = new Intent(this, activity.getClass());
					this.startActivity(intent);
				}
				finish();
	
			}
		}
	}

	/**
	 * Sets LoginAsk.hasBus to the id of the category whose service URL equals the login reply's jx
	 * URL. The loop does not stop at a match, so the last match wins; with no match, hasBus keeps
	 * its earlier value.
	 */
	private void initSchool() {

		if (mainLoginAsk.getEntity() == null
				|| mainLoginAsk.getEntity().getJxLogin() == null
				|| SchoolUtil.schoolCatEntities == null) {
			return;
		}
		JxLoginEntity jxLogin = mainLoginAsk.getEntity().getJxLogin();

		for (SchoolCatEntity catEntity : SchoolUtil.schoolCatEntities) {
			if (catEntity.getWsUrl().equals(jxLogin.getJxWsUrl())) {
				LoginAsk.hasBus = catEntity.getScId();
			}
		}
	}

	private void initData() {
		userIdEditText.setText("");
		passwordEditText.setText("");
	}

	/**
	 * 操作remember的各种操作
	 */
	private void handlePassword() {
		// The key uses the untrimmed user id, matching the watcher's lookup. With remembering off
		// the entry is only removed; otherwise it is replaced, and commit writes it before the
		// screen finishes.
		String key = "0" + DELIMITER + userIdEditText.getText().toString();
		SharedPreferences sp = this.getSharedPreferences("SP", MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if (!isRemember) {
			editor.remove(key);
			editor.commit();
		} else {
			editor.remove(key);
			editor.putString(key, passwordEditText.getText().toString().trim());
			editor.commit();
		}
	}
}
