/*
 * Lets a student book a driving session: on creation it works out the team name from the login
 * state and asks for bookable dates, and the first date returned is selected and triggers requests
 * for that date's teachers and time slots. The user picks either a teacher or a time slot, and
 * picking one clears the other. The search button then asks for that teacher's free times or for
 * the teachers free in that slot. Every response arrives in onResponseSuccess, which tells
 * requests apart by comparing the Mvc against each ask field, and loadReslut shows whichever
 * result list is non-empty. Tapping a row opens PreMainActivity with the booking details, and
 * tapping a teacher name opens TeacherInfoActivity, after which onResume may continue the booking.
 */
package com.fentafen.bussys.jx.pre;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.fentafen.YiduApplication;
import com.fentafen.bussys.R;
import com.fentafen.bussys.UserInfo;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.bussys.jx.pre.action.GetTeachersAsk;
import com.fentafen.bussys.jx.pre.action.GetTeachersEntity;
import com.fentafen.bussys.jx.pre.action.GetTeachersParam;
import com.fentafen.bussys.jx.pre.action.GetTimesAsk;
import com.fentafen.bussys.jx.pre.action.GetTimesEntity;
import com.fentafen.bussys.jx.pre.action.GetTimesParam;
import com.fentafen.bussys.jx.pre.ask.PreDateAsk;
import com.fentafen.bussys.jx.pre.ask.PreDateEntity;
import com.fentafen.bussys.jx.pre.ask.PreDateParam;
import com.fentafen.bussys.jx.pre.ask.PreTeaTimeEntity;
import com.fentafen.bussys.jx.pre.ask.PreTeaTimeListAsk;
import com.fentafen.bussys.jx.pre.ask.PreTeaTimeParam;
import com.fentafen.bussys.jx.pre.ask.PreTeacherEntity;
import com.fentafen.bussys.jx.pre.ask.PreTeacherListAsk;
import com.fentafen.bussys.jx.pre.ask.PreTeacherListEntity;
import com.fentafen.bussys.jx.pre.ask.PreTeacherListParam;
import com.fentafen.bussys.jx.teacher.TeacherInfoActivity;
import com.fentafen.bussys.login.JxLoginEntity;
import com.fentafen.lang.Arrays;
import com.fentafen.lang.Strings;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.Alert;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreContractActivity extends YiduHttpActivity {

	private TextView dateSpinner;
	/**
	 * Filled from the preDateAsk response and null until then, so the date picker does nothing
	 * before dates arrive.
	 */
	private List<PreDateEntity> dates;

	private TextView timeSpinner;
	private List<PreTeaTimeEntity> times;

	private TextView teacherSpinner;
	private List<PreTeacherEntity> teachers;

	/**
	 * The current picks. The teacher and time-slot pickers each null the other's pick, and picking
	 * a date nulls both, so the search button knows which search to run.
	 */
	private PreTeacherEntity preTeacherEntity;
	private PreTeaTimeEntity preTeaTimeEntity;
	private PreDateEntity preDateEntity;

	private ListView listView;

	/**
	 * Comes from the login entity's student info; askOthers refuses to query while this is empty.
	 */
	private String teamName = null;

	/**
	 * Search results: each search response sets one of these lists and nulls the other, and
	 * loadReslut, the row click and onClick use that to tell which mode the list is in.
	 */
	private List<GetTeachersEntity> getTeachers;
	private List<GetTimesEntity> getTimes;

	/**
	 * Created once per activity; onResponseSuccess matches responses to these exact instances.
	 */
	private PreTeacherListAsk preTeacherListAsk = new PreTeacherListAsk(this);
	private PreTeaTimeListAsk preTeaTimeListAsk = new PreTeaTimeListAsk(this);
	private PreDateAsk preDateAsk = new PreDateAsk(this);
	private GetTimesAsk getTimesAsk = new GetTimesAsk(this);
	private GetTeachersAsk getTeachersAsk = new GetTeachersAsk(this);

	/**
	 * Set by onClick when a teacher's info page is opened, and read back in onResume.
	 */
	GetTeachersEntity getTeachersEntity;

	/**
	 * When TeacherInfoActivity has raised its static will flag, the flag is reset so this runs
	 * once, and booking goes on with the teacher from onClick plus the current date and slot
	 * picks.
	 */
	protected void onResume() {
		super.onResume();
		if (TeacherInfoActivity.will) {
			TeacherInfoActivity.will = false;
			pushPage(PreMainActivity.class, "flag", "预约", "preId",
					getTeachersEntity.getId(), "time", preTeaTimeEntity
							.getDate(), "date", preDateEntity.getDate(),
					"teacher", getTeachersEntity.getName(), "teacherNo",
					getTeachersEntity.getNo());
		}
	}

	/**
	 * Uses the stored jx login only when its success flag is exactly "Y"; otherwise, or with no
	 * user info, it falls back to the static LoginAsk.entity.
	 */
	private void init() {
		JxLoginEntity entity = null;
		UserInfo userInfo = ((YiduApplication)getApplication()).getUserInfo();
		if (userInfo != null) {
			String loginFlag = userInfo.getJxLogin().getLoginSuccess();
			if (loginFlag == null || loginFlag.equals("")
					|| !loginFlag.equals("Y")) {// 未登录
				entity = LoginAsk.entity;
			} else {// 已登录
				entity = userInfo.getJxLogin();
			}
		} else {
			entity = LoginAsk.entity;
		}

		// Without student info teamName stays null, and askOthers then only shows a notice.
		if (entity != null && entity.getStuInfo() != null) {
			teamName = entity.getStuInfo().getTeamName();
		}
		listView = findView(R.id.pre_list, ListView.class);

		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A non-null slot pick means the list holds teachers for that slot; otherwise it
				// holds times for the picked teacher. Rows are built in list order, so position
				// indexes the result list directly.
				if (preTeaTimeEntity != null) {
					GetTeachersEntity getTeachersEntity = getTeachers
							.get(position);
					pushPage(PreMainActivity.class, "flag", "预约", "preId",
							getTeachersEntity.getId(), "time",
							preTeaTimeEntity.getDate(), "date",
							preDateEntity.getDate(), "teacher",
							getTeachersEntity.getName(), "teacherNo",
							getTeachersEntity.getNo());
				} else {
					GetTimesEntity getTimesEntity = getTimes.get(position);
					pushPage(PreMainActivity.class, "flag", "预约", "preId",
							getTimesEntity.getId(), "time",
							getTimesEntity.getTime(), "date",
							preDateEntity.getDate(), "teacher",
							preTeacherEntity.getName(), "teacherNo",
							preTeacherEntity.getNo());
				}

			}
		});
		dateSpinner.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (dates == null) return;
				final String [] items = new String [dates.size()];
				for (int i = 0; i < items.length; i++) {
					items[i] = dates.get(i).getDate();
				}
				Alert.alertList("预约日期", items,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// A new date makes the old list and both picks invalid, so they
								// are cleared and the teacher and slot lists are reloaded for that
								// date.
								listView.setAdapter(null);
								dateSpinner.setText(items[which]);
								preDateEntity = dates.get(which);
								preTeacherEntity = null;
								teacherSpinner.setText("");
								preTeaTimeEntity = null;
								timeSpinner.setText("");
								askOthers();
								dialog.dismiss();
							}
						});
			}
		});
		timeSpinner.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (times == null) return;
				final String [] items = new String [times.size()];
				for (int i = 0; i < items.length; i++) {
					// Turns a start time into a one-hour label. For example, "08:30:00" gives hour
					// 8+1=9, padded to "09", so the label is "08:30-09:30". The value must have at
					// least three colon-separated parts.
					String [] temp = times.get(i).getDate().split(":");

					int n = Integer.parseInt(temp[0]) + 1;
					if(n < 10){
						temp[2] = "0" + String.valueOf(n);
					}else{
						temp[2] = String.valueOf(n);
					}
					String f = temp[0]+":"+temp[1]+"-"+temp[2]+":"+temp[1];
					items[i] = f;
				}
				Alert.alertList("预约时段", items,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Picking a slot drops the teacher pick, so the next search looks
								// for teachers free in this slot.
								listView.setAdapter(null);
								timeSpinner.setText(items[which]);
								preTeaTimeEntity = times.get(which);
								preTeacherEntity = null;
								teacherSpinner.setText("");
								dialog.dismiss();
							}
						});
			}
		});
		teacherSpinner.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (teachers == null) return;
				final String [] items = new String [teachers.size()];
				for (int i = 0; i < items.length; i++) {
					items[i] = teachers.get(i).getName();
				}
				
				Alert.alertList("预约教练", items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Picking a teacher drops the slot pick, so the next search looks for this
						// teacher's free times.
						listView.setAdapter(null);
						teacherSpinner.setText(items[which]);
						preTeacherEntity = teachers.get(which);
						preTeaTimeEntity = null;
						timeSpinner.setText("");
						dialog.dismiss();
					}
				});
			}
		});
		// Only the dates are requested here; the response chains into askOthers.
		preDateAsk.ask(new PreDateParam());
	}
	
	/**
	 * Returns the value unchanged if it already holds "-". It returns null for values
	 * Strings.notNull rejects, and otherwise expands a start time into a one-hour range the same
	 * way the time picker does. For example, "14:00:00" becomes "14:00-15:00".
	 */
	public String timeRange(String date){
		if (date == null || date.indexOf("-") == -1) {
			if(Strings.notNull(date)){
				String [] temp = date.split(":");
				
				int n = Integer.parseInt(temp[0]) + 1;
				if(n < 10){
					temp[2] = "0" + String.valueOf(n);
				}else{
					temp[2] = String.valueOf(n);
				}
				String f = temp[0]+":"+temp[1]+"-"+temp[2]+":"+temp[1];
				date = f;
			}else{
				date = null;
			}
		}
		return date;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jx_pre_contract_activity);
		HeaderHelper headerHelper = HeaderHelper.helper(this);
		headerHelper.backAble();
		headerHelper.hiddenRight();
		headerHelper.leftVisible(View.INVISIBLE);
		headerHelper.setText("预约驾车");

		// The views are looked up before init runs, because init attaches listeners to them.
		teacherSpinner = findView(R.id.spinner1, TextView.class);
		dateSpinner = findView(R.id.spinner2, TextView.class);
		timeSpinner = findView(R.id.spinner3, TextView.class);

		Button button1 = findButton(R.id.button1);
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The search needs a teacher or a slot. A teacher pick wins, though the pickers
				// never leave both set.
				if (preTeacherEntity == null && preTeaTimeEntity == null) {
					LoadingView.showLoading("请选择教练员或者时段", PreContractActivity.this);
					return;
				}
				if (preTeacherEntity != null) {
					GetTimesParam getTimesParam = new GetTimesParam();
					getTimesParam.setStrTeaNo(preTeacherEntity.getNo());
					getTimesParam.setStrDate(preDateEntity.getDate());
					getTimesAsk.ask(getTimesParam, false);
				} else {
					if (preTeaTimeEntity != null) {
						GetTeachersParam getTeachersParam = new GetTeachersParam();
						getTeachersParam.setStrDate(preDateEntity.getDate());
						getTeachersParam.setStrTime(preTeaTimeEntity.getDate());
						getTeachersParam.setStrTeamname(teamName);
						getTeachersAsk.ask(getTeachersParam, false);
					}
					// Clears old results so a failed or empty search does not leave stale rows
					// showing.
					listView.setAdapter(null);
				}
			}
		});

		init();
	}

	public void onResponseSuccess(Mvc t) {
		super.onResponseSuccess(t);
		// Responses are told apart by reference, not by type.
		if (t == preTeacherListAsk) {// 查询教练信息
			PreTeacherListEntity preTeacherListEntity = preTeacherListAsk
					.getEntity();
			if (preTeacherListEntity != null) {
				teachers = preTeacherListEntity.getArray();
				if (Arrays.emptyList(teachers)) {
					LoadingView.showLoading("没有教练信息!", this);
				}
			} else {
				LoadingView.showLoading("查询教练失败!", this);
			}

		} else if (t == preTeaTimeListAsk) {// 查询时间信息
			if (preTeaTimeListAsk.getEntity() != null) {
				times = preTeaTimeListAsk.getEntity()
						.getArray();
				if (Arrays.emptyList(times)) {
					LoadingView.showLoading("没有时间信息!", this);
				}
			} else {
				LoadingView.showLoading("查询时间失败!", this);
			}
		} else if (t == preDateAsk) {
			// The first date becomes the default selection; an empty list only shows a notice.
			dates = preDateAsk.getEntity().getArray();
			if (Arrays.emptyList(dates)) {
				LoadingView.showLoading("没有可预约日期!", this);
				return;
			}
			preDateEntity = dates.get(0);
			dateSpinner.setText(preDateEntity.getDate());
			askOthers();
		} else if (t == getTimesAsk) {
			// Teacher search results replace any slot search results; nulling the other list keeps
			// the list mode unambiguous.
			getTimes = getTimesAsk.getEntity()
					.getArray();
			getTeachers = null;
			loadReslut();
		} else if (t == getTeachersAsk) {
			getTeachers = getTeachersAsk.getEntity()
					.getArray();
			getTimes = null;
			loadReslut();
		}
	}

	/**
	 * Time results are checked first. Time rows carry the entity id, while teacher rows carry a
	 * 1-based row number that onClick turns back into a list index. When both lists are empty it
	 * only shows a notice, and the adapter is left as it was.
	 */
	private void loadReslut() {
		if (!Arrays.emptyList(getTimes)) {
			List<Map<String, String>> listdatas = new ArrayList<Map<String, String>>();
			int index = 0;
			for (GetTimesEntity fp : getTimes) {
				index++;
				Map<String, String> render = new HashMap<String, String>();
				render.put("id", fp.getId());
				render.put("preSearchInfo", index + ".  " + timeRange(fp.getTime()));
				listdatas.add(render);
			}
			SimpleAdapter adapter = new SimpleAdapter(this, listdatas,
					R.layout.jx_pre_search_render,
					new String[] { "id", "preSearchInfo" }, new int[] {
							R.id.id, R.id.preSearchInfo });
			// The default binding is used for time rows; the underline binder is only for teacher
			// rows.
			adapter.setViewBinder(null);
			listView.setAdapter(adapter);
		} else if (!Arrays.emptyList(getTeachers)) {
			List<Map<String, String>> listdatas = new ArrayList<Map<String, String>>();
			int index = 0;
			for (GetTeachersEntity fp : getTeachers) {
				index++;
				Map<String, String> render = new HashMap<String, String>();
				// For example, row 3 gets id "3", and onClick parses it and calls
				// getTeachers.get(2).
				render.put("id", ""+index);
				render.put("preSearchInfo", index + ".  " + fp.getName());
				listdatas.add(render);
			}
			SimpleAdapter adapter = new SimpleAdapter(this, listdatas,
					R.layout.jx_pre_search_render,
					new String[] { "id", "preSearchInfo" }, new int[] {
							R.id.id, R.id.preSearchInfo });
			// Underlines every TextView in a teacher row, marking the name as tappable.
			SimpleAdapter.ViewBinder binder = new SimpleAdapter.ViewBinder() {
				public boolean setViewValue(View view, Object data,
						String textRepresentation) {
					if (view instanceof TextView) {
						TextView iv = (TextView) view;
						iv.setText(Html.fromHtml("<u>" + textRepresentation
								+ "</u>"));
						return true;
					}
					return false;
				}
			};
			adapter.setViewBinder(binder);
			listView.setAdapter(adapter);
		} else {
			LoadingView.showLoading("没有查出预约", this);
		}
	}

	/**
	 * Finds the row through the clicked view's parent and reads its id TextView to get back the
	 * teacher's list position. It does nothing unless teacher results are showing.
	 */
	public void onClick(View view) {
		 if (!Arrays.emptyList(getTeachers)) {
		 String pos =
		 ((TextView)((View)view.getParent()).findViewById(R.id.id)).getText().toString();
		 getTeachersEntity = getTeachers.get(Integer.parseInt(pos)-1);
		 pushPage(TeacherInfoActivity.class,"no",
		 getTeachersEntity.getNo(),"tag","yy");
		
		 }
	}

	/**
	 * Sends both requests for the picked date at once. Their responses fill teachers and times
	 * separately, in whatever order they arrive.
	 */
	private void askOthers() {
		if (Strings.isNull(teamName)) {
			LoadingView.showLoading("你还没有加入团队!", this);
		} else if (preDateEntity != null) {
			PreTeacherListParam preTeacherListParam = new PreTeacherListParam();
			preTeacherListParam.setStrDate(preDateEntity.getDate());
			preTeacherListParam.setStrTeamName(teamName);
			preTeacherListAsk.ask(preTeacherListParam);

			PreTeaTimeParam preTeaTimeParam = new PreTeaTimeParam();
			preTeaTimeParam.setStrDate(preDateEntity.getDate());
			preTeaTimeParam.setStrTeamName(teamName);
			preTeaTimeListAsk.ask(preTeaTimeParam);
		}
	}

}
