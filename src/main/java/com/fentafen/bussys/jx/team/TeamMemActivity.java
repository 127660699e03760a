/*
 * Shows one team's members and statistics and lets the student join or switch to that team.
 * onCreate reads the team name from the intent and sends three requests: the team-change check,
 * the member list and the team info. Each request reports back to onResponseSuccess, which tells
 * them apart by identity and fills the list, the statistics or the choose button. Pressing the
 * choose button starts a chain: a seat check, then either a move to SubChooseTeamActivity for a
 * student who already has a team or an insert request, whose success shows a dialog that closes
 * the screen.
 */
package com.fentafen.bussys.jx.team;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentafen.YiduApplication;
import com.fentafen.bussys.R;
import com.fentafen.bussys.UserInfo;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.bussys.jx.teacher.TeacherInfoActivity;
import com.fentafen.bussys.jx.team.sub.SubChooseTeamActivity;
import com.fentafen.bussys.login.JxLoginEntity;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.HashMap;
import java.util.Map;

public class TeamMemActivity extends YiduHttpActivity implements
        Mvc.OnAskResponse,View.OnClickListener{
    /**
     * One request object per call type, each given this activity as its response listener;
     * onResponseSuccess compares the reporting object against these fields by identity, so each
     * must stay a single instance.
     */
    private TeamMemAsk teamMemAsk=new TeamMemAsk(this);
    private TeamNumsAsk teamNumsAsk=new TeamNumsAsk(this);
    private TeamInsertAsk teamInsertAsk=new TeamInsertAsk(this);
    private TeamInfoAsk teamInfoAsk=new TeamInfoAsk(this);
    private CheckUpdateTeamAsk checkUpdateTeamAsk=new CheckUpdateTeamAsk(this);
    
    /**
     * Requests the member list for the given team; the answer arrives in onResponseSuccess and is
     * passed to loadData.
     */
    private void ask(String teamName){
        TeamMemParam p=new TeamMemParam();
        p.setStrTeamName(teamName);
        teamMemAsk.ask(p, true);
    }
    
    /**
     * Sends the seat check for the current static teamName; onResponseSuccess uses the answer to
     * decide whether the student can go on.
     */
    private void choose(){
        teamNumsAsk.ask(new TeamNumsParam(teamName));
    }
    
    /**
     * Sends the join request for the current team with the student number resolved below; a "Y"
     * success answer leads to the confirmation dialog.
     */
    private void insert(){
		UserInfo user = ((YiduApplication) getApplication()).getUserInfo();// 获取单例数据用户信息
		String loginFlag = null;// 登录标志位
		String stuIdString = null;// 用户学号
		// Only a login flag of exactly "Y" (case-sensitive) uses the user's own student number; a
		// null user, a null or empty flag, or any other flag falls back to the static
		// LoginAsk.strStuId.
		if (null != user) {
			loginFlag = user.getJxLogin().getLoginSuccess();
			if (null != loginFlag && !loginFlag.equals("")) {
				if (loginFlag.equals("Y")) {   //已登录
					stuIdString = user.getStudentNo();
				} else {
					stuIdString = LoginAsk.strStuId;
				}
			} else {
				stuIdString = LoginAsk.strStuId;
			}
		} else {
			stuIdString = LoginAsk.strStuId;
		}
    	
    	teamInsertAsk.ask(new TeamInsertParam(stuIdString, teamName));
    }
    
    private LinearLayout listView;
    /**
     * Static, so the last loaded list and the team name are shared by every instance of this
     * activity and remain after it finishes; choose and insert read teamName from here.
     */
    public static TeamMemListEntity teamMemListEntity;
    public static String teamName;
    /**
     * Appends one clickable row and one divider per member to listView without clearing it first;
     * a null entity, a null list or an empty list shows a no-members message instead.
     */
    private void loadData(TeamMemListEntity entity){
        if(entity==null||entity.getLists()==null||entity.getLists().size()==0){
            LoadingView.showLoading("没有成员信息", this);
        }else{
            this.teamMemListEntity=entity;
            for(TeamMemEntity line:entity.getLists()){
                Map<String,String> map=new HashMap<String, String>();
                map.put("scheme", line.getName());
                TextView tv=(TextView) LayoutInflater.from(this).inflate(R.layout.bus_line_fangan_render, null);
                tv.setText(line.getName());
                // The row's tag carries the member's team number, which onClick passes on as the
                // "no" extra.
                tv.setTag(line.getTeamnum());
                tv.setOnClickListener(this);
                listView.addView(tv);
                
                // Divider: a light gray view the full width of the list and 2 pixels high, added
                // after every row, the last one included.
                View hr=new View(this);
                hr.setBackgroundColor(Color.LTGRAY);
                listView.addView(hr,
                        LayoutParams.FILL_PARENT, 2);
            }
        }
    }
    
    private Button chooseButton;
    
    /**
     * This runs after onCreate and on every return to the screen. It resets the button from the
     * intent extra, keeping the visibility the update check set once it has answered, and attaches
     * a fresh listener each time.
     */
    @Override
    protected void onResume() {
    	super.onResume();
    	//判断是否能更新 按钮的显示
			if(!"Y".equalsIgnoreCase(getIntent().getStringExtra("chooseable"))){
			    chooseButton.setVisibility(View.GONE);
			}else{
				if(checkUpdateTeamAsk.getEntity()==null){
					chooseButton.setVisibility(View.VISIBLE);
				}
				chooseButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						choose();
					}
				});		
			}
    	
    }
    				
    				

	@Override
    protected void onCreate(Bundle savedInstanceState) {
	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jx_team_mem_activity);
        HeaderHelper h=HeaderHelper.helper(this);
        h.hiddenRight();
        h.backAble();
        h.setText("团队成员");
        // Both views are looked up before any request is sent, because the response handlers write
        // into them.
        listView=findView(R.id.listView1, LinearLayout.class);
        chooseButton=findButton(R.id.button1);
		// Same visibility rule as in onResume, applied here before the team-change check has
		// answered.
		if(!"Y".equalsIgnoreCase(getIntent().getStringExtra("chooseable"))){
		    chooseButton.setVisibility(View.GONE);
		}else{
			chooseButton.setVisibility(View.VISIBLE);
			chooseButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					choose();
				}
			});		
		}
        
        CommonParam commonParam = new CommonParam();
        UserInfo user = ((YiduApplication) getApplication())
                .getUserInfo();
        String loginFlag = null;
        String stuIdString = null;
        // Same student-number resolution as in insert: a "Y" flag uses the user's number, every
        // other case uses LoginAsk.strStuId.
        if (null != user) {
            loginFlag = user.getJxLogin().getLoginSuccess();
            if (null != loginFlag && !loginFlag.equals("")) {
                if (loginFlag.equals("Y")) {   //已登录
                    stuIdString = user.getStudentNo();
                } else {
                    stuIdString = LoginAsk.strStuId;
                }
            } else {
                stuIdString = LoginAsk.strStuId;
            }
        } else {
            stuIdString = LoginAsk.strStuId;
        }
        commonParam.setStrStuId(stuIdString);
        // The answer to this check decides whether the choose button stays visible.
        checkUpdateTeamAsk.ask(commonParam);
        // teamName is set before the member and info requests, which both send it.
        teamName=getIntent().getStringExtra("teamName");
        ask(teamName);
        TeamInfoParam p=new TeamInfoParam();
        p.setStrTeamName(teamName);
        teamInfoAsk.ask(p);
    }
    @Override
    public void onResponseSuccess(Mvc mvc) {
        super.onResponseSuccess(mvc);
        if(mvc == teamMemAsk){
            loadData(teamMemAsk.getEntity());
        }else if(mvc == teamNumsAsk ){
            TeamNumsEntity entity=teamNumsAsk.getEntity();
            // A null answer or any num other than "Y" (ignoring case) is treated as a full team.
            if(entity==null||!"Y".equalsIgnoreCase(entity.getNum())){
                LoadingView.showLoadingAuto("名额已满，请选择其它团队!", this,Toast.LENGTH_LONG);
            }else{
                // 选择团队判断
                YiduApplication app = (YiduApplication) getApplication();

                JxLoginEntity loginEntity = null;
                UserInfo userService = app.getUserInfo();
                // Resolves the login record the same way the student number is resolved: a "Y"
                // flag uses the user's own record, anything else the static LoginAsk.entity.
                if (userService != null) {
                    String loginFlag = userService.getJxLogin()
                            .getLoginSuccess();
                    if ((loginFlag != null) && !loginFlag.equals("")) {
                        if (loginFlag.equals("Y")) {
                            loginEntity = userService.getJxLogin();
                        } else {
                            loginEntity = LoginAsk.entity;
                        }
                    } else {
                        loginEntity = LoginAsk.entity;
                    }
                } else {
                    loginEntity = LoginAsk.entity;
                }

                // A non-blank team name on the student record means the student already has a
                // team, so the change goes through SubChooseTeamActivity; a null or
                // whitespace-only name means a direct join through insert.
                if ((loginEntity.getStuInfo() != null)
                        && (loginEntity.getStuInfo().getTeamName() != null)
                        && (loginEntity.getStuInfo().getTeamName().trim()
                                .length() != 0)) {
                	pushPage(SubChooseTeamActivity.class,"teamName",teamName);

                } else {
                    insert();
                }
            }
            
            
        }else if(mvc==teamInsertAsk){
            TeamInsertEntity ent=teamInsertAsk.getEntity();
            // Only a success value of "Y", in any case, counts; a null answer or any other value
            // shows a failure message and leaves the screen open.
            if(ent==null||!"Y".equalsIgnoreCase(ent.getSuccess())){
                LoadingView.showLoading("选择失败", this);
                
            }else{
            	dialog();
            }
        }else if(mvc == teamInfoAsk){
            TeamInfoEntity entity=teamInfoAsk.getEntity();
            if(entity!=null){
                // The ids do not match the values: stuName receives the team name, and carType,
                // teamName, allTime, inTime and outTime receive five rates, each with a percent
                // sign appended. A null answer leaves the views unchanged.
                findTextView(R.id.stuName).setText(entity.getTeamName());
                findTextView(R.id.carType).setText(entity.getInPassRate()+"%");
                findTextView(R.id.teamName).setText(entity.getOutPassRate()+"%");
                findTextView(R.id.allTime).setText(entity.getIntePassRate()+"%");
                findTextView(R.id.inTime).setText(entity.getSatisfied()+"%");
                findTextView(R.id.outTime).setText(entity.getPreconRate()+"%");
            }
        }else if(mvc == checkUpdateTeamAsk){
        	
        	String canUpdate = checkUpdateTeamAsk.getEntity().getCanStr();
        	// canStr must equal "Y" exactly, case included; any other value hides the button.
        	if("Y".equals(canUpdate)){
        		//判断是否需要隐藏更换团队按钮
				        YiduApplication app = (YiduApplication) getApplication();
				
				        JxLoginEntity loginEntity = null;
				        UserInfo userService = app.getUserInfo();
				        if (userService != null) {
				            String loginFlag = userService.getJxLogin()
				                    .getLoginSuccess();
				            if ((loginFlag != null) && !loginFlag.equals("")) {
				                if (loginFlag.equals("Y")) {
				                    loginEntity = userService.getJxLogin();
				                } else {
				                    loginEntity = LoginAsk.entity;
				                }
				            } else {
				                loginEntity = LoginAsk.entity;
				            }
				        } else {
				            loginEntity = LoginAsk.entity;
				        }
				        
			        	// Null names become empty strings before the comparison. For example, a
			        	// shown team "TeamA" and own team "teama" compare equal and hide the
			        	// button; two null names also match as empty strings and hide it.
			        	String myteam = null ;
		                        if(loginEntity.getStuInfo().getTeamName() == null){
		                            myteam = "";
		                        }else{
		                            myteam = loginEntity.getStuInfo().getTeamName();
		                        }
                           String tName = null;
		                   if(teamName == null){
		                	   tName = "";
		                    }else{
		                    	tName = teamName ;
		                    }
		                   //相同隐藏
			        if(tName.equalsIgnoreCase(myteam)){
			        	
			        	findButton(R.id.button1).setVisibility(View.GONE);
			        	
			        }else{
			        	findButton(R.id.button1).setVisibility(View.VISIBLE);
			        }
        	}else{
		        findButton(R.id.button1).setVisibility(View.GONE);
        	}
        }
    }
    @Override
    public void onClick(View v) {
        // Only the list rows use this listener, since the choose button has its own, so the tag
        // here is the team number set in loadData; it opens TeacherInfoActivity with that value as
        // "no".
        pushPage(TeacherInfoActivity.class,"no",v.getTag().toString());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and consumes the key; any other key returns false without
        // calling the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
    
    /**
     * Confirmation after a successful join; its only button dismisses the dialog and finishes this
     * activity.
     */
    protected void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("选择团队成功，请重新登陆系统查看团队情况！");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						TeamMemActivity.this.finish();
					}
				});
		builder.create().show();

	}
}
