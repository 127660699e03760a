/*
 * Signs a student in. It loads the school list, either from SchoolUtil's cache or through a
 * SchoolCatAsk, picks a school, and sends a LoginAsk with the user name, password and the school's
 * service URL. Both asks report to onResponseSuccess, which tells them apart by identity. A
 * successful login stores the reply and the user id in LoginAsk's static fields, saves the
 * credentials when the box is ticked, and opens the next screen. onResume replays saved
 * credentials as an automatic login.
 */
package com.fentafen.bussys.jx.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbetix.app.Apps;
import com.fentafen.bussys.R;
import com.fentafen.bussys.SchoolUtil;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.jx.BirthdayActivity;
import com.fentafen.bussys.jx.MainActivity;
import com.fentafen.bussys.jx.school.SchoolCatAsk;
import com.fentafen.bussys.jx.school.SchoolCatEntity;
import com.fentafen.bussys.jx.school.SchoolCatParam;
import com.fentafen.bussys.login.JxLoginEntity;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.Alert;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.List;

public class LoginActivity extends YiduHttpActivity {
	/**
	 * Static, so every LoginActivity instance and every caller of getLoginParam share one
	 * LoginParam; each login attempt overwrites its fields.
	 */
	private static LoginParam loginParam = new LoginParam();
	SchoolCatAsk schoolCatAsk = new SchoolCatAsk(this);
	
	private LoginAsk ask = new LoginAsk(this);
	private EditText userEditText;
	private EditText password;
	private CheckBox checkBox;
	private JxLoginEntity entity;
	private TextView urltexTextView;

	/**
	 * Name of the preferences file and the keys stored in it; HASBUS saves the school's scId under
	 * "scid".
	 */
	public static final String PREFERENCES_KEY = "jc_login_info_key";
	public static final String NAME = "name";
	public static final String URL = "url";
	public static final String USER = "user";
	public static final String PWD = "pwd";
	public static final String HASBUS = "scid";
	
	/**
	 * The chosen school stays null until showSchooles picks one, and login refuses to send a
	 * request without it.
	 */
	private SchoolCatEntity schoolCatEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jx_login_activity);

		HeaderHelper h = HeaderHelper.helper(this);
		h.backAble();
		h.setText("阳光e驾");
		h.getRight().setVisibility(View.INVISIBLE);
		userEditText = findView(R.id.editText1, EditText.class);
		password = findView(R.id.editText2, EditText.class);

		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				login();
			}
		});

		checkBox = findView(R.id.checkBox1, CheckBox.class);

		urltexTextView = findTextView(R.id.editText3);

		// Reuses a school list cached by an earlier load; otherwise it requests one, and the reply
		// comes back through onResponseSuccess.
		if(SchoolUtil.schoolCatEntities!=null&&!SchoolUtil.schoolCatEntities.isEmpty())
		showSchooles(SchoolUtil.schoolCatEntities);
		else{
			schoolCatAsk.ask(new SchoolCatParam());
		}

	}

	public void login() {
		// Clearing the static reply first keeps an earlier login from showing through
		// LoginAsk.entity while this attempt runs.
		LoginAsk.entity = null;
		String user = userEditText.getEditableText().toString();
		String ps = password.getEditableText().toString();

		// Blank or whitespace-only input stops here with a message; the values actually sent are
		// not trimmed.
		if (user == null || user.trim().length() == 0 || ps == null
				|| ps.trim().length() == 0) {
			LoadingView.showLoading("用户名和密码不可为空！", this);
			return;
		}
		
		if(schoolCatEntity==null){
			LoadingView.showLoading("请选择校区！", this);
			return;
		}

		// The school URL goes to three places (the param, LoginAsk.url and the app config key
		// "currentSchoolUrl"), and the scId goes to LoginAsk.hasBus.
		getLoginParam().setWsUrl(schoolCatEntity.getWsUrl());
		LoginAsk.url = schoolCatEntity.getWsUrl();
		Apps.getApp().getAppConfig().set("currentSchoolUrl", schoolCatEntity.getWsUrl());
		LoginAsk.hasBus =schoolCatEntity.getScId();
		
		getLoginParam().setPassword(ps);
		getLoginParam().setUser(user);
		ask.ask(getLoginParam());
	}

	/**
	 * On the first call, while no school is chosen, it selects one itself. It starts with entry 0,
	 * and any school whose wsUrl equals the saved URL replaces it; the last match wins, so matches
	 * at 1 and 3 pick 3. Later calls open a selection dialog instead.
	 */
	public void showSchooles(final List<SchoolCatEntity> lists) {
		// A null or empty list changes nothing: the cache, the selection and the label all stay as
		// they were.
		if (lists != null && lists.size() > 0) {
			// Caching the list in SchoolUtil lets later onCreate calls skip the school request.
			SchoolUtil.schoolCatEntities=lists;
			if (schoolCatEntity==null) {
				String saved = getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE).getString(URL, null);
				schoolCatEntity=lists.get(0);
				for (SchoolCatEntity school : lists)
					if (school.getWsUrl() != null && school.getWsUrl().equals(saved)) schoolCatEntity = school;
				TextView text = (TextView) this.findViewById(R.id.editText3);
				text.setText(schoolCatEntity.getSchoolName());
				SharedPreferences settings = this.getSharedPreferences(
						PREFERENCES_KEY, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString(URL, schoolCatEntity.getWsUrl());
				editor.commit();
			
			} else {
				// Dialog labels keep list order, so the tapped index maps straight back to
				// lists.get(which).
				final String[] items = new String[lists.size()];
				for (int i = 0; i < items.length; i++) {
					items[i] = lists.get(i).getSchoolName();
				}
				Alert.alertList("请选择校区", items,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								schoolCatEntity = lists.get(which);

								TextView text = (TextView) LoginActivity.this
										.findViewById(R.id.editText3);
								text.setText(items[which]);
								dialog.dismiss();
								SharedPreferences settings = LoginActivity.this
										.getSharedPreferences(PREFERENCES_KEY,
												Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = settings
										.edit();
								editor.putString(URL,
										schoolCatEntity.getWsUrl());
								editor.commit();
							}
						});
			}
		}
	}
	
	@Override
	public void onResponseSuccess(Mvc t){
		super.onResponseSuccess(t);
		// An identity check sends the school list reply to showSchooles; any other reply is
		// treated as the login result.
		if(t==schoolCatAsk){
			showSchooles(schoolCatAsk.getEntity().getArray());
		}else{
		entity = ask.getEntity();
		// A null entity clears the password and reports wrong credentials. An entity without
		// stuInfo clears it and reports the user missing or the service down.
		if ( entity != null) {
			
			LoginAsk.entity = entity;
			// The student id is read from the input field when the reply arrives, not from the
			// param that was sent.
			LoginAsk.strStuId = userEditText.getEditableText().toString();
			if(entity.getStuInfo()!=null){
			
			// Credentials are saved only when the box is ticked. onResume auto-logs in only when a
			// saved user name exists.
			if (checkBox.isChecked()) {
				SharedPreferences settings = this.getSharedPreferences(
						PREFERENCES_KEY, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString(USER, userEditText.getEditableText().toString());
				editor.putString(PWD, password.getEditableText().toString());
				editor.putString(URL, schoolCatEntity.getWsUrl());
				editor.putString(NAME, schoolCatEntity.getSchoolName());
				editor.putString(HASBUS, schoolCatEntity.getScId());
				editor.commit();
			}
			// Only "Y" opens BirthdayActivity; null or any other value opens MainActivity, and
			// then this screen is closed.
			if("Y".equals(entity.getStuInfo().isIfBirthday()))
				this.pushPage(BirthdayActivity.class);
			else
				this.pushPage(MainActivity.class);
			this.finish();
			}else{
				password.setText("");
				LoadingView.showLoading("该用户不存在或服务不可用，请稍后再试...", this);
			}
		} else {
			password.setText("");
			LoadingView.showLoading("用户名或密码错误!", this);
		}
		}
	}

	/**
	 * Reloads the school list. Once a school is chosen the reply opens the selection dialog;
	 * before that, it auto-selects.
	 */
	public void onClick(View view) {
		schoolCatAsk.ask(new SchoolCatParam());

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences settings = getSharedPreferences(PREFERENCES_KEY,
				Context.MODE_PRIVATE);
		String user = settings.getString(USER, null);
		// Runs on every resume, including right after onCreate. A non-empty saved user fills the
		// fields, the shared param and LoginAsk's statics, then sends the login at once.
		if (user != null && user.length() > 0) {
			userEditText.setText(user);
			String pwd = settings.getString(PWD, "");
			password.setText(pwd);
			String name = settings.getString(NAME, "");
			urltexTextView.setText(name);
			getLoginParam().setPassword(pwd);
			getLoginParam().setUser(user);
			getLoginParam().setWsUrl(settings.getString(URL, ""));
			Apps.getApp().getAppConfig().set("currentSchoolUrl", settings.getString(URL, ""));
			ask.ask(getLoginParam());
			LoginAsk.url = settings.getString(URL, "");
			LoginAsk.hasBus = settings.getString(HASBUS, "");
			LoadingView.showLoading("自动登陆中...", this);
		}
	}

	public static LoginParam getLoginParam() {
		return loginParam;
	}

	public static void setLoginParam(LoginParam loginParam) {
		LoginActivity.loginParam = loginParam;
	}
}
