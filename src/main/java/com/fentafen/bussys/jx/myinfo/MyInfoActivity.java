/*
 * Shows the signed-in student's profile and their nearest upcoming appointment. onCreate picks the
 * login entity, fills the profile through loadData, and may open TeamItemActivity. Each onResume
 * sends the appointment-list request and refreshes the profile. onResponseSuccess then keeps the
 * entry whose end time is the soonest one not yet past, and load shows or hides the appointment
 * panel for it. The rule for choosing a source appears in three places: user info whose login flag
 * equals "Y", otherwise the static LoginAsk values.
 */
package com.fentafen.bussys.jx.myinfo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fentafen.YiduApplication;
import com.fentafen.bussys.R;
import com.fentafen.bussys.UserInfo;
import com.fentafen.bussys.jx.MainActivity;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.bussys.jx.pre.PreMainActivity;
import com.fentafen.bussys.jx.precontract.GetPrecontractEntity;
import com.fentafen.bussys.jx.precontract.GetPrecontractListAsk;
import com.fentafen.bussys.jx.precontract.GetPrecontractListParam;
import com.fentafen.bussys.jx.team.TeamItemActivity;
import com.fentafen.bussys.login.JxLoginEntity;
import com.fentafen.bussys.login.StuInfoEntity;
import com.fentafen.lang.Strings;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * @describe 我的信息
 */
public class MyInfoActivity extends YiduHttpActivity {

	/**
	 * Chosen once in onCreate and read by loadData on every refresh, so it must be set before
	 * loadData runs.
	 */
	private JxLoginEntity entity;
	
	/**
	 * Used both to log the current time and to parse each appointment's date plus end time, so the
	 * server values must match this pattern.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",
			Locale.getDefault());
	
	/**
	 * Nearest future appointment from the latest list reply, or null when none qualifies; load and
	 * both button2 handlers read it.
	 */
	private GetPrecontractEntity getPrecontractEntity;

	/* 获取最近的一个有效预约 */
	private GetPrecontractListAsk getPrecontractListAsk = new GetPrecontractListAsk(this);

	@Override
	protected void onResume() {
		super.onResume();
		// The student id comes from user info only when its login flag is exactly "Y"; a null,
		// empty or other flag, or no user info, falls back to LoginAsk.strStuId.
		GetPrecontractListParam getPrecontractListParam=new GetPrecontractListParam();
		UserInfo userInfo = ((YiduApplication)this.getApplication()).getUserInfo();
		if(userInfo != null){
			String loginFlag = userInfo.getJxLogin().getLoginSuccess();
			if (loginFlag != null && !loginFlag.equals("")) {
				if(loginFlag.equals("Y")){
					getPrecontractListParam.setStrStuId(userInfo.getStudentNo());
				}else{
					getPrecontractListParam.setStrStuId(LoginAsk.strStuId);
				}
			}else{
				getPrecontractListParam.setStrStuId(LoginAsk.strStuId);
			}
		}else{
			getPrecontractListParam.setStrStuId(LoginAsk.strStuId);
		}
		getPrecontractListAsk.ask(getPrecontractListParam, false);
		// The profile is refreshed on every resume, so on first display it is filled twice, once
		// in onCreate and again here.
		loadData();
	}

	@Override
	public void onResponseSuccess(Mvc t) {
		super.onResponseSuccess(t);
		long cTime=System.currentTimeMillis();
		Log.d("data", dateFormat.format(cTime));
		
		// Cleared first so a choice from an earlier reply is not kept when no entry in this reply
		// qualifies; load then hides the panel.
		getPrecontractEntity=null;
		// Starts at the current epoch millis, which is far beyond any realistic gap, so the first
		// future entry wins the first comparison.
		long offset=cTime;
		for (GetPrecontractEntity temp : getPrecontractListAsk.getEntity().getArray()) {
			// Only the part after the first dash of preTime is used, so a slot "08:00-10:00" is
			// compared by its end, "10:00", on its own date.
			String date=temp.getPreDate()+" "+temp.getPreTime().split("-")[1];
			try {
				long off=dateFormat.parse(date).getTime()-cTime;
				// Entries that have already ended give a negative gap and are skipped. If one slot
				// ends in 30 minutes (1,800,000 ms) and another in 2 hours (7,200,000 ms), the
				// first is kept. The strict comparison keeps the earlier-listed entry on a tie.
				if (off >=0 && off < offset) {
					offset=off;
					getPrecontractEntity=temp;
					
				}
			} catch (ParseException e) {
				// An entry whose date text fails to parse is logged and left out of the choice.
				e.printStackTrace();
			}
		}
		
		load();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jx_myinfo_activity);
		HeaderHelper headerHelper = HeaderHelper.helper(this);
		headerHelper.backAble();
		headerHelper.leftVisible(View.INVISIBLE);
		headerHelper.hiddenRight();
		headerHelper.setText("我的信息");
		UserInfo userInfo = ((YiduApplication)this.getApplication()).getUserInfo();
		if(userInfo != null){
			String loginFlag = userInfo.getJxLogin().getLoginSuccess();
			if (loginFlag != null && !loginFlag.equals("")) {
				if(loginFlag.equals("Y")){
					entity = userInfo.getJxLogin();	
				}else{
					entity = LoginAsk.entity;
				}
			}else{
				entity = LoginAsk.entity;
			}
		}else{
			entity = LoginAsk.entity;
		}
		loadData();
		// Like loadData(), this does nothing when stuInfo is null.
		if(entity.getStuInfo() != null && Strings.isNull(entity.getStuInfo().getTeamName())){
			pushPage(TeamItemActivity.class);
		}
	}

	public void onClick(View view) {
		if (view.getId() == R.id.button1) {
			MainActivity.to31();
		} else if (view.getId() == R.id.button2) {
			// Passes the chosen appointment's id, time, date and teacher to PreMainActivity as
			// key/value extras; the listener set in loadData pushes the same page.
			pushPage(PreMainActivity.class,"flag", "取消预约", "preId", getPrecontractEntity.getId(),"time",getPrecontractEntity.getPreTime(),"date",getPrecontractEntity.getPreDate(),"teacher",getPrecontractEntity.getTeaName());
		}
	}

	/**
	 * Shows the appointment panel only when an appointment was chosen.
	 */
	private void load() {
		if(getPrecontractEntity==null)
		{
			findViewById(R.id.myyuyueInfo).setVisibility(View.GONE);
		}
		else
		{
			findViewById(R.id.myyuyueInfo).setVisibility(View.VISIBLE);
			findTextView(R.id.teaName).setText(
					getPrecontractEntity.getTeaName());
			findTextView(R.id.preDate).setText(
					getPrecontractEntity.getPreDate());
			findTextView(R.id.preTime).setText(
					getPrecontractEntity.getPreTime());
			findTextView(R.id.preType).setText(
					getPrecontractEntity.getPreType());
			// The button is shown only when the state is "1"; INVISIBLE keeps its layout space, so
			// the panel does not shift.
			if ("1".equals(getPrecontractEntity.getPreState())) {
				findButton(R.id.button2).setVisibility(View.VISIBLE);
			} else {findButton(R.id.button2).setVisibility(View.INVISIBLE);}
		}
	}

	private void loadData() {
		// Every field, the button2 listener and the stage are set only when student info exists,
		// so nothing is updated otherwise.
		StuInfoEntity stu = entity.getStuInfo();
		if (stu != null) {
			findView(R.id.stuName, TextView.class).setText(stu.getStuName());
			findView(R.id.carType, TextView.class).setText(stu.getCarType());
			findTextView(R.id.teamName).setText(stu.getTeamName());
			findTextView(R.id.inTime).setText(stu.getInTime());
			findTextView(R.id.outTime).setText(stu.getOutTime());
			findTextView(R.id.allTime).setText(stu.getAllTime());
			findTextView(R.id.roleTime).setText(stu.getRoleTime());
			findTextView(R.id.hpTime).setText(stu.getHpTime());
			findTextView(R.id.safeATime).setText(stu.getSafeATime());
			findButton(R.id.button2).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					pushPage(PreMainActivity.class,"flag", "取消预约", "preId", getPrecontractEntity.getId(),"time",getPrecontractEntity.getPreTime(),"date",getPrecontractEntity.getPreDate(),"teacher",getPrecontractEntity.getTeaName());
				}
			});
			// The stage is read from user info or LoginAsk under the same rule as onCreate, not
			// from entity, and a null state shows as empty text.
			String stage;
			UserInfo userInfo = ((YiduApplication)this.getApplication()).getUserInfo();
			if(userInfo !=null){
				String loginFlag = userInfo.getJxLogin().getLoginSuccess();
				if (loginFlag != null && !loginFlag.equals("")) {
					if(loginFlag.equals("Y")){
						stage = userInfo.getJxLogin().getState().getState()==null?"":userInfo.getJxLogin().getState().getState();
					}else{
						stage = LoginAsk.entity.getState().getState()==null?"":LoginAsk.entity.getState().getState();
					}
				}else{
					stage = LoginAsk.entity.getState().getState()==null?"":LoginAsk.entity.getState().getState();
				}
			}else{
				stage = LoginAsk.entity.getState().getState()==null?"":LoginAsk.entity.getState().getState();
			}
			findTextView(R.id.stage).setText(stage);
		}
	}
}
