/*
 * Lets a student rate their coaches one at a time. onCreate picks the login source and asks for
 * the coaches for the student's stage. The first coach returned is selected, and the student can
 * pick another from a dialog. A rating other than "好" shows an item picker, filled by its own
 * request on each tap, and a free-text field. pj() submits the rating, and a "Y" reply removes
 * that coach and moves on to the next. All three requests report to one onResponseSuccess, which
 * compares the sender to each Ask field. reload() resets the rating whenever the selected coach
 * changes.
 */
package com.fentafen.bussys.jx.teacherpj;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentafen.YiduApplication;
import com.fentafen.bussys.R;
import com.fentafen.bussys.UserInfo;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.bussys.jx.pre.ask.PreTeacherEntity;
import com.fentafen.bussys.login.JxLoginEntity;
import com.fentafen.lang.Arrays;
import com.fentafen.lang.Strings;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.Alert;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.List;

public class TeacherPJActivity extends YiduHttpActivity {

	/**
	 * Each Ask is built with this as its listener; onResponseSuccess compares t against these
	 * exact instances, so each must stay a single, long-lived object.
	 */
	private GetTeachersPJAsk getTeachersPJAsk = new GetTeachersPJAsk(this);
	private TeacherPJAsk teacherPJAsk = new TeacherPJAsk(this);
	private GetPJXMAsk getPJXMAsk = new GetPJXMAsk(this);
	private GetTeachersPJEntity getTeachersPJEntity;
	/**
	 * Null until the coach list arrives. After that it is the entity's own list, so list.remove
	 * also changes getTeachersPJEntity's array.
	 */
	private List<PreTeacherEntity> list;
	/**
	 * The coach being rated. It is null before the list loads and after the last coach is rated,
	 * and pj() refuses to submit while it is null.
	 */
	private PreTeacherEntity preTeacherEntity = null;
	private TextView textView;
	String pjStr = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jx_pj_activity);

		HeaderHelper heper = HeaderHelper.helper(this);
		heper.setText("教练评价");
		heper.backAble();
		heper.rightVisible(View.INVISIBLE);

		textView = findTextView(R.id.teachers);
		textView.setOnClickListener(new View.OnClickListener() {// 选择教练

					@Override
					public void onClick(View v) {
						// list stays null until the coach response; a tap before it does nothing.
						if (list == null) {
							return;
						}
						// Dialog items follow list order, so the dialog's which index maps
						// straight back to list.get(which).
						final String items[] = new String[list.size()];
						for (int i = 0; i < items.length; i++) {
							items[i] = list.get(i).getName();
						}
						Alert.alertList("教练", items,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {

										preTeacherEntity = list.get(which);
										// Changing coach goes through reload so any rating chosen
										// for the previous coach is dropped.
										reload();
										dialog.dismiss();
									}
								});
					}
				});

		// 项目
		findViewById(R.id.editText2).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Each tap sends a fresh request; the picker dialog opens only when the
						// response arrives in onResponseSuccess.
						getPJXMAsk.ask(new GetPjxmParam());
					}
				});

		// 评价好与不好的点击事件
		((RadioGroup) findViewById(R.id.radioGroup1))
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// radio0 hides the item and text fields and clears their text, so stale
						// values are never submitted with that rating; any other id, including -1,
						// shows them.
						if (checkedId == R.id.radio0) {
							findTextView(R.id.editText2).setVisibility(View.GONE);
							findTextView(R.id.editText2).setText("");
							findEditTextView(R.id.editText3).setVisibility(View.GONE);
							findEditTextView(R.id.editText3).setText("");
						} else {
							findTextView(R.id.editText2).setVisibility(View.VISIBLE);
							findEditTextView(R.id.editText3).setVisibility(View.VISIBLE);
						}
						// pjStr holds the button's label, which is submitted as strPingJ. reload()
						// clears the group (checkedId -1), which resets it to null.
						pjStr = checkedId == -1 ? null : ((RadioButton) findViewById(checkedId)).getText().toString();
					}
				});

		findButton(R.id.commit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pj();
			}
		});

		GetTeachersPJParam getTeachersPJParam = new GetTeachersPJParam();
		JxLoginEntity entity = null;
		UserInfo userInfo = ((YiduApplication) this.getApplication()).getUserInfo();// 根据缓存中的用户信息决定学员信息来源
		if (userInfo != null) {// 缓存中存在用户信息
			String loginFlag = userInfo.getJxLogin().getLoginSuccess();
			// Any flag other than exactly "Y" falls back to LoginAsk statics; for example null, ""
			// and "N" all take this branch.
			if (loginFlag == null || loginFlag.equals("") || !loginFlag.equals("Y")) {// 没有登录成功标记时使用 LoginAsk 中的信息
				entity = LoginAsk.entity;
				getTeachersPJParam.setStrStuId(LoginAsk.strStuId);
			} else {// 有登录成功标记时使用缓存中的信息
				entity = userInfo.getJxLogin();
				getTeachersPJParam.setStrStuId(userInfo.getStudentNo());
			}
		} else {// 缓存中没有用户信息时使用 LoginAsk 中的信息
			entity = LoginAsk.entity;
			getTeachersPJParam.setStrStuId(LoginAsk.strStuId);
		}

		// The stage comes from the same source as the student id, so the two values always match
		// each other.
		getTeachersPJParam.setStrStage(entity.getState().getState());
		getTeachersPJAsk.ask(getTeachersPJParam);
	}

	@Override
	public void onResponseSuccess(Mvc t) {
		super.onResponseSuccess(t);
		// 获取教练集合
		if (t == getTeachersPJAsk) {
			getTeachersPJEntity = getTeachersPJAsk.getEntity();
			list = getTeachersPJEntity.getArray();
			// For an empty list the message is shown and preTeacherEntity stays null, so reload
			// blanks both coach labels.
			if (list.size() == 0) {
				LoadingView.showLoading("没有评价", TeacherPJActivity.this);
			} else {
				preTeacherEntity = list.get(0);
			}
			reload();
		} else if (t == teacherPJAsk) {
			final String flag = teacherPJAsk.getEntity().getSuccess();
			// Only an exact "Y" counts as success; anything else, null included, keeps the coach
			// selected and leaves the chosen rating in place.
			if ("Y".equals(flag)) {
				LoadingView.showLoading("评价成功", TeacherPJActivity.this);
				// The rated coach leaves the list and the first remaining one is selected; for
				// example, rating A in [A, B, C] leaves [B, C] with B selected.
				list.remove(preTeacherEntity);
				if (!Arrays.emptyList(list)) {
					preTeacherEntity = list.get(0);
				} else {
					preTeacherEntity = null;
				}
				reload();
			} else {
				LoadingView.showLoading("评价失败", TeacherPJActivity.this);
			}
		} else if (t == getPJXMAsk) {
			// Items keep the response order, so items[which] is the chosen item's name.
			final String items[] = new String[getPJXMAsk.getEntity().getArray().size()];
			for (int i = 0; i < items.length; i++) {
				items[i] = getPJXMAsk.getEntity().getArray().get(i).getPjxm();
			}

			Alert.alertList("评价项目", items, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					// The chosen name goes into editText2, which pj() reads back as strJXJN.
					findTextView(R.id.editText2).setText(items[which]);

					dialog.dismiss();
				}
			});
		}
	}

	/**
	 * Checks run in order: a rating must be chosen, then an item for any rating other than "好",
	 * then a coach; the first check that fails shows its message and stops.
	 */
	private void pj() {
		if (pjStr == null) {
			LoadingView.showLoading("还没有评价", TeacherPJActivity.this);
			return;
		}

		String strJXTD = "";
		String strJXJN = "";
		// Compares with the button's exact label. For "好", both strJXTD and strJXJN are sent as
		// empty strings; for any other label an item is required, while the free text may be
		// empty.
		if (!pjStr.equals("好")) {
			strJXJN = findTextView(R.id.editText2).getText().toString();
			if (Strings.isNull(strJXJN)) {
				LoadingView.showLoading("请选择评价项目",
						TeacherPJActivity.this);
				return;
			}
			strJXTD = findEditTextView(R.id.editText3).getText()
					.toString();
		}

		if (preTeacherEntity == null) {
			LoadingView.showLoading("没有选择教练",
					TeacherPJActivity.this);
			return;
		}

		TeacherPJParam teacherPJParam = new TeacherPJParam();
		// The login source is chosen again at submit time, with the same rules as in onCreate, so
		// it reflects the cached state at that moment.
		UserInfo userinfo = ((YiduApplication) TeacherPJActivity.this.getApplication()).getUserInfo();// 根据缓存中的用户信息决定学员信息来源
		JxLoginEntity entity = null;

		if (userinfo != null) {// 缓存中存在用户信息
			String loginFlag = userinfo.getJxLogin()
					.getLoginSuccess();
			if (loginFlag == null || loginFlag.equals("")
					|| !loginFlag.equals("Y")) {// 没有登录成功标记时使用 LoginAsk 中的信息
				teacherPJParam.setStrStuId(LoginAsk.strStuId);
				entity = LoginAsk.entity;
			} else {// 有登录成功标记时使用缓存中的信息
				teacherPJParam.setStrStuId(userinfo
						.getStudentNo());
				entity = userinfo.getJxLogin();
			}
		} else {// 缓存中没有用户信息时使用 LoginAsk 中的信息
			teacherPJParam.setStrStuId(LoginAsk.strStuId);
			entity = LoginAsk.entity;
		}
		teacherPJParam.setStrStage(entity.getState().getState());
		// The coach number comes from the selected PreTeacherEntity, which is checked for null
		// above.
		teacherPJParam.setStrTeaNo(preTeacherEntity.getNo());
		teacherPJParam.setStrPingJ(pjStr);
		teacherPJParam.setStrJXTD(strJXTD);
		teacherPJParam.setStrJXJN(strJXJN);

		teacherPJAsk.ask(teacherPJParam);

	}

	/**
	 * Shows the selected coach's name in both labels, or blanks them when none is selected, then
	 * clears the rating.
	 */
	private void reload() {
		if (null != preTeacherEntity) {
			textView.setText(preTeacherEntity.getName());
			findTextView(R.id.teaName).setText(preTeacherEntity.getName());
		} else {
			textView.setText("");
			findTextView(R.id.teaName).setText("");
		}
		pjStr = null;
		// Clears the rating, in the group too, so the next coach starts with none chosen.
		((RadioGroup) findViewById(R.id.radioGroup1)).clearCheck();
		// These lines must come after clearCheck: the listener's -1 case takes the else branch and
		// makes both fields visible, so moving them above would leave the fields showing.
		findTextView(R.id.editText2).setVisibility(View.GONE);
		findEditTextView(R.id.editText3).setVisibility(View.GONE);
	}
}
