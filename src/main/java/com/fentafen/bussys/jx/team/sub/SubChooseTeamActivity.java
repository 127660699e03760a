/*
 * Lets a student move to another coaching team in two server round trips. The button calls sub,
 * which sends a permission check; when onResponseSuccess gets "Y" back, requestTeamChange sends
 * the change with the old team, the new team from the intent extra "teamName", the reason and
 * sometimes a coach. On success a dialog confirms, stores the new team name and reopens the team
 * screen. Both requests report back to this activity.
 */
package com.fentafen.bussys.jx.team.sub;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.fentafen.YiduApplication;
import com.fentafen.bussys.R;
import com.fentafen.bussys.UserInfo;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.bussys.jx.team.TeamItemActivity;
import com.fentafen.bussys.jx.team.TeamMemActivity;
import com.fentafen.bussys.jx.team.TeamMemEntity;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.List;

/**
 * #修改教练精确到个人
 *
 */
public class SubChooseTeamActivity extends YiduHttpActivity{

	/**
	 * 切换团队请求
	 */
	private SubChooseTeamAsk ask;

	/**
	 * 检查有没有权限切换
	 */
	private SubCheckAsk checkAsk;

	/**
	 * 获取到教练信息
	 */
	private List<TeamMemEntity> entites;


	private TableRow jlLayout;
	
	private Spinner spinner;
	
	private Spinner memsSpinner;
	
	/**
	 * Reasons offered in the first spinner; the reason goes out as the item text, and positions 1
	 * and 2 ask for a coach.
	 */
	private final String[] items = { "无可预约时间", "教练教学质量差", "教练服务态度差" };
	
	
	/**
	 * Coach name sent with the change; it starts null and either spinner's listener may set it.
	 */
	private String nameString=null;
	
	/**
	 * 选择理由
	 */
	private String reasonString;
	
	
	/**
	 * 是否需要选择教练
	 */
	private boolean needsCoach;
	
	/**
	 * 要更换的新小组名称
	 */
	private String intentTeamName;
	
	
	/**
	 * Second step, run only from onResponseSuccess after the check passes; the request object is
	 * made once and reused on later taps.
	 */
	private void requestTeamChange(){
	      if (ask == null) {
	            ask = new SubChooseTeamAsk(this);
	         }
		  UserInfo userInfo = ((YiduApplication)this.getApplication()).getUserInfo();
          String stuidString = "";
          String tNameString = "";
          // Id and current team come from the user's jx login when its flag is exactly "Y",
          // otherwise from LoginAsk's static fields; sub picks the id the same way.
          if(userInfo!=null){
        	  String loginFlag = userInfo.getJxLogin().getLoginSuccess();
        	  if(loginFlag!=null&&!loginFlag.equals("")&&loginFlag.equals("Y")){
           		stuidString = userInfo.getStudentNo();
           		tNameString = userInfo.getJxLogin().getStuInfo().getTeamName();
          	  }else{
          		stuidString = LoginAsk.strStuId;
           		tNameString = LoginAsk.entity.getStuInfo().getTeamName();
            }
          }else{
        	   stuidString = LoginAsk.strStuId;
           	   tNameString = LoginAsk.entity.getStuInfo().getTeamName();
           }
          // Kept in a field because the success dialog writes this name back as the student's
          // team.
          intentTeamName = getIntent().getStringExtra("teamName");
          // reasonString and nameString are sent as they are now; nameString is null under reason 0
          // and the shown or picked coach under reason 1 or 2.
          ChooseTeamParam param = new ChooseTeamParam(stuidString, tNameString, getIntent().getStringExtra("teamName"), reasonString, nameString);
          ask.ask(param);
	}
	

	/**
	 * Fills the coach spinner from entites, so it must run after onCreate has assigned that list;
	 * a null or empty list gives zero rows.
	 */
	private void init(){
		memsSpinner = findView(R.id.spinner2, Spinner.class);
		BaseAdapter adapter = new BaseAdapter() {
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				convertView = LayoutInflater.from(SubChooseTeamActivity.this).inflate(
						R.layout.jx_cs_reason_sp, null);
				TextView tView = (TextView) convertView.findViewById(R.id.textView1);
				tView.setText(entites.get(position).getName());
				return convertView;
			}
			
			@Override
			public long getItemId(int position) {
				return 0;
			}
			
			@Override
			public Object getItem(int position) {
				return entites.get(position).getName();
			}
			
			@Override
			public int getCount() {
				return entites==null?0:entites.size();
			}
		};
		
		memsSpinner.setAdapter(adapter);
		memsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				nameString = entites.get(position).getName();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.jx_choose_team_activity);

	 
		HeaderHelper headerHelper = HeaderHelper.helper(this);
		headerHelper.backAble();
		headerHelper.hiddenRight();
		headerHelper.setText("修改教练团队");
		
		spinner = findView(R.id.spinner1, Spinner.class);
		jlLayout = findView(R.id.jiaolian, TableRow.class);
		BaseAdapter adapter = new BaseAdapter() {
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				convertView = LayoutInflater.from(SubChooseTeamActivity.this).inflate(
						R.layout.jx_cs_reason_sp, null);
				TextView tView = (TextView) convertView.findViewById(R.id.textView1);
				tView.setText(items[position]);
				return convertView;
			}
			
			@Override
			public long getItemId(int position) {
				return 0;
			}
			
			@Override
			public Object getItem(int position) {
				return items[position];
			}
			
			@Override
			public int getCount() {
				return items.length;
			}
		};
		
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Only reasons 1 and 2 show the coach row and take the coach it shows. Reason 0 hides
				// it and clears any chosen coach, so no coach name is sent with it.
				needsCoach = position==1||position==2;
				if(needsCoach){
					jlLayout.setVisibility(View.VISIBLE);
					// getSelectedItem goes through the adapter's getItem, so this is the coach
					// name String, or null when the coach list is empty.
					nameString=(String) memsSpinner.getSelectedItem();
				}else{
					jlLayout.setVisibility(View.GONE);
					nameString=null;
				}
				reasonString = items[position];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			
			}
		});
		
		// The button only starts the check; the change itself waits for the check's reply.
		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sub();
			}
		});
		
		// TeamMemActivity must have loaded this static list first; init comes after so its adapter
		// sees the list when attached.
		entites = TeamMemActivity.teamMemListEntity.getLists();
		init();
	}


	@Override
	public void onResponseSuccess(Mvc mvc) {
		super.onResponseSuccess(mvc);
		// Both asks report here, so the reply's source is told apart by identity with the two
		// fields.
		if(mvc==ask){
			ChooseTeamEntity entity = ask.getEntity();
	    	// Only an any-case "Y" shows the dialog; anything else, a null entity included, shows
	    	// a failure message.
	    	if(entity!=null && "Y".equalsIgnoreCase(entity.getSuccess())){
	    		dialog();
	    		// Drops the cached response stored under the key of TeamItemActivity's team
	    		// request, so the old team data is not reused.
	    		Mvc.cache.remove(Mvc.toKey(TeamItemActivity.teamParam));
	    	}else{
	    		LoadingView.showLoading("切换团队失败!",this);
	    	}
		}else if(mvc == checkAsk){
			SubCheckEntity entity = checkAsk.getEntity();
			if(entity!=null){
				// The reply doubles as the message: "Y" in any case goes on to the change, other
				// text is shown as is; a null entity does nothing.
				if("Y".equalsIgnoreCase(entity.getCanStr())){
					requestTeamChange();
				}else{
					LoadingView.showLoading(entity.getCanStr(), this);
				}
			}
		}
	}
	
	/**
	 * 1   ,先检查
	 */
	public void sub(){
		 // First step: the check request is made once and reused, and it needs only the student
		 // id.
		 if (checkAsk == null) {
	            checkAsk = new SubCheckAsk(this);
	         }
		 UserInfo userInfo = ((YiduApplication)this.getApplication()).getUserInfo();
         String stuidString = "";
         if(userInfo!=null){
       	  String loginFlag = userInfo.getJxLogin().getLoginSuccess();
       	  if(loginFlag!=null&&!loginFlag.equals("")&&loginFlag.equals("Y")){
          		stuidString = userInfo.getStudentNo();
       	     }else{
       		    stuidString = LoginAsk.strStuId;
           }
         }else{
       	  stuidString = LoginAsk.strStuId;
         }
         checkAsk.ask(new SubCheckParam(stuidString));
	}
	
	
	/**
	 * Relies on intentTeamName, which requestTeamChange always sets before this dialog can appear.
	 */
	protected void dialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("切换团队成功！");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The new name goes to the same source the ids came from: the jx login when its
				// flag is "Y", else LoginAsk's entity.
				UserInfo userInfo = ((YiduApplication)SubChooseTeamActivity.this.getApplication()).getUserInfo();
				if(userInfo!=null){
					String loginFlag = userInfo.getJxLogin().getLoginSuccess();
					if(loginFlag!=null&&!loginFlag.equals("")&&loginFlag.equals("Y")){
						userInfo.getJxLogin().getStuInfo().setTeamName(intentTeamName);
					}else{
						LoginAsk.entity.getStuInfo().setTeamName(intentTeamName);
					}
				}else{
					LoginAsk.entity.getStuInfo().setTeamName(intentTeamName);
				}
				// Closes this screen and starts the team screen, whose cached data was removed on
				// success.
				SubChooseTeamActivity.this.finish();
				Intent intent = new Intent(SubChooseTeamActivity.this,TeamItemActivity.class);
				startActivity(intent);
			}
		});
		
		builder.create().show();
	}
	
	
}
