/*
 * Shows one booking slot (date, teacher, time) from the Intent and lets the student book or cancel
 * it, optionally with a bus. onCreate fills the views and ends by sending a check request, whose
 * reply enables or disables the OK button. onClick either sends the booking request or asks for
 * the bus list. onResponseSuccess tells the replies apart by which of the three ask objects
 * produced them; each ask is built with this activity passed in. getBusEntity, set from the bus
 * dialog, carries the chosen bus into the later booking request.
 */
package com.fentafen.bussys.jx.pre;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentafen.YiduApplication;
import com.fentafen.bussys.R;
import com.fentafen.bussys.UserInfo;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.jx.MainActivity;
import com.fentafen.bussys.jx.login.GetBusAsk;
import com.fentafen.bussys.jx.login.GetBusEntity;
import com.fentafen.bussys.jx.login.GetBusParam;
import com.fentafen.bussys.jx.login.GetBusSetEntity;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.bussys.jx.precontract.CheckPrecontractAsk;
import com.fentafen.bussys.jx.precontract.CheckPrecontractParam;
import com.fentafen.bussys.jx.precontract.PrecontractAsk;
import com.fentafen.lang.Strings;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.Alert;
import com.fentafen.os.view.helper.HeaderHelper;

/**
 * 预约页面
 */
public class PreMainActivity extends YiduHttpActivity{

	private Button button;
	private Button button2;
	/**
	 * Action text from the Intent. "取消预约" switches the screen to cancel mode, the value is sent as
	 * the booking state, and a null value makes the OK button do nothing.
	 */
	private String flag;
	private String preId;
	private String teacher,teacherNo;
	private String date;
	private String time;
	
	private View areaView;
	
	private ImageView imageView;
	private TextView textView;
	private PrecontractAsk precontractAsk=new PrecontractAsk(this);
	private CheckPrecontractAsk checkPrecontractAsk=new CheckPrecontractAsk(this);
	private GetBusAsk getBusAsk=new GetBusAsk(this);
	/**
	 * Bus picked in the list dialog. It stays null until a pick is made, and onClick will not book
	 * with the bus box checked while it is null.
	 */
	private GetBusEntity getBusEntity=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.jx_pre_main_activity);
		HeaderHelper headerHelper=HeaderHelper.helper(this);
		headerHelper.backAble();
		headerHelper.leftVisible(View.INVISIBLE);
		headerHelper.hiddenRight();
		headerHelper.setText("预约信息");
		Intent intent=getIntent();
		flag=intent.getStringExtra("flag");
		preId=intent.getStringExtra("preId");
		time=intent.getStringExtra("time");
		date=intent.getStringExtra("date");
		teacher=intent.getStringExtra("teacher");
		teacherNo=intent.getStringExtra("teacherNo");
		
		button=findButton(R.id.ok);
		button2=findButton(R.id.cancel);
		areaView=findViewById(R.id.jxTipArea);
		imageView=findView(R.id.imageView1, ImageView.class);
		textView=findTextView(R.id.textView4);
		findTextView(R.id.spinner2).setText(date);
		findTextView(R.id.spinner1).setText(teacher);
		//如果时间中不包含-调用处理方式
		if(Strings.notNull(time)){
			String f=time;
			if(time.indexOf("-")==-1){
			String[]temp= time.split(":");
			int n=Integer.parseInt(temp[0])+1;
			if(n<10){
				temp[2]="0"+String.valueOf(n);
			}else{
				temp[2]=String.valueOf(n);
			}
			 f=temp[0]+":"+temp[1]+"-"+temp[2]+":"+temp[1];
			}
			findTextView(R.id.spinner3).setText(f);
		}
		// When hasBus is "0" the bus checkbox is disabled and relabelled. Otherwise, checking it
		// shows the bus chooser (spinner5).
		if(LoginAsk.hasBus.equals("0")){
			findView(R.id.spinner4,CheckBox.class).setEnabled(false);
			findView(R.id.spinner4,CheckBox.class).setText("该校没有班车");
		}else{
			findView(R.id.spinner4,CheckBox.class).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked){
						findViewById(R.id.spinner5).setVisibility(View.VISIBLE);
					}else{
						// INVISIBLE rather than GONE, so the chooser keeps its place in the
						// layout.
						findViewById(R.id.spinner5).setVisibility(View.INVISIBLE);
					}
					
				}
			});
		}
		
		// Cancel mode relabels the two buttons, swaps the image and tip, and hides the bus
		// section.
		if(Strings.notNull(flag)&&flag.equals("取消预约")){
			button.setText("取消预约");
			button2.setText("保留预约");
			imageView.setImageResource(R.drawable.yy_ok);
			textView.setText("谢谢您的合作，如果继续预约请重新选择");
			findViewById(R.id.busJs).setVisibility(View.GONE);
		}
		CheckPrecontractParam checkPrecontractParam=new CheckPrecontractParam();
		checkPrecontractParam.setStrId(preId);
		checkPrecontractParam.setStrDate(date);
		UserInfo userInfo=((YiduApplication) getApplication()).getUserInfo();
		// Student id and stage come from the logged-in UserInfo only when its login flag is "Y".
		// In every other case they come from the static LoginAsk fields.
		if(userInfo!=null){
			String loginFlag=userInfo.getJxLogin().getLoginSuccess();
			if(loginFlag!=null&&!loginFlag.equals("")&&loginFlag.equals("Y")){
				checkPrecontractParam.setStrStuId(userInfo.getStudentNo());	
			}else{
				checkPrecontractParam.setStrStuId(LoginAsk.strStuId);
			}
		}else{
			checkPrecontractParam.setStrStuId(LoginAsk.strStuId);
		}
		
		checkPrecontractParam.setStrTime(time);
		if(userInfo!=null){
			String loginFlag=userInfo.getJxLogin().getLoginSuccess();
			if(loginFlag!=null&&!loginFlag.equals("")&&loginFlag.equals("Y")){
				checkPrecontractParam.setStrStage(userInfo.getJxLogin().getState().getState());
			}else{
				checkPrecontractParam.setStrStage(LoginAsk.entity.getState().getState());
			}
		}else{
			checkPrecontractParam.setStrStage(LoginAsk.entity.getState().getState());
		}
		checkPrecontractParam.setStrTeaNo(teacherNo);
		// Sends the slot check; the reply is handled in onResponseSuccess, which sets whether OK
		// is enabled.
		checkPrecontractAsk.ask(checkPrecontractParam, false);
	}

	public void onClick(View view) {
		if(view.getId()==R.id.ok){
			
			if(Strings.notNull(flag)){
				// A checked bus box with no bus picked only shows a prompt, so getBusEntity is
				// non-null whenever it is read below.
				if(findView(R.id.spinner4,CheckBox.class).isChecked()&&getBusEntity==null){
					LoadingView.showLoading("请选择班车", PreMainActivity.this);
				}else{
				// Fully qualified because the simple name here means this package's
				// PrecontractParam, which has no name, state or bus setters.
				com.fentafen.bussys.jx.precontract.PrecontractParam precontractParam=new com.fentafen.bussys.jx.precontract.PrecontractParam();
				precontractParam.setStrId(preId);
				precontractParam.setStrTime(time);
				precontractParam.setStrDate(date);
				UserInfo userInfo=((YiduApplication) getApplication()).getUserInfo();
				if(userInfo!=null){
					String loginFlag=userInfo.getJxLogin().getLoginSuccess();
					if(loginFlag!=null&&!loginFlag.equals("")&&loginFlag.equals("Y")){
						precontractParam.setStrStuName(userInfo.getJxLogin().getStuInfo().getStuName());
						precontractParam.setStrStuId(userInfo.getStudentNo());
						precontractParam.setStrStage(userInfo.getJxLogin().getState().getState());
					}else{
						precontractParam.setStrStuName(LoginAsk.entity.getStuInfo().getStuName());
						precontractParam.setStrStuId(LoginAsk.strStuId);
						precontractParam.setStrStage(LoginAsk.entity.getState().getState());
					}
				}else{
					precontractParam.setStrStuName(LoginAsk.entity.getStuInfo().getStuName());
					precontractParam.setStrStuId(LoginAsk.strStuId);
					precontractParam.setStrStage(LoginAsk.entity.getState().getState());
				}
				precontractParam.setStrState(flag);
				// "0" is sent as the bus id when no bus is wanted.
				precontractParam.setStrBusId(findView(R.id.spinner4,CheckBox.class).isChecked()?getBusEntity.getId():"0");
				precontractAsk.ask(precontractParam, false);
			}}
		}else if(view.getId()==R.id.spinner5){
			// Asks for the bus list; the reply opens a choice dialog in onResponseSuccess.
			GetBusParam param=new GetBusParam();
			getBusAsk.ask(param);
		}
		else{
			// Any other clicked view, such as the second button, closes the screen.
			finish();
		}
	}

	@Override
	public void onResponseSuccess(Mvc t) {
		super.onResponseSuccess(t);
		// Replies are told apart by comparing identity with each ask object.
		if(t==checkPrecontractAsk){
			String sucsses=checkPrecontractAsk.getEntity().getSuccess();
			if("Y".equals(sucsses)){
				button.setEnabled(true);
			}else if("N".equals(sucsses)){
				button.setEnabled(false);
				if(flag==null||flag.equals("预约")){
					LoadingView.showLoading("不能预约，请重新选择预约", PreMainActivity.this);
				}else{
					LoadingView.showLoading(flag+"不能取消预约", PreMainActivity.this);
				}
			}
			else{
				button.setEnabled(false);
				LoadingView.showLoading(sucsses, PreMainActivity.this);
			}
		}else if(t==getBusAsk){
			final GetBusSetEntity getBusSetEntity=getBusAsk.getEntity();
			// One label per bus, "name sname". The label index matches the list index, so "which"
			// maps back to the entity.
			final String[] items=new String[getBusSetEntity.getArray().size()];
			for(int i=0;i<items.length;i++){
				GetBusEntity busEntity=getBusSetEntity.getArray().get(i);
				items[i]=busEntity.getName()+" "+busEntity.getSname();
			}
			Alert.alertList("预约班车", items, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					getBusEntity=getBusSetEntity.getArray().get(which);
					findView(R.id.spinner5,TextView.class).setText(items[which]);
					
					dialog.dismiss();
				}
			});
		}else{
			// Any reply that is neither the check nor the bus list is read as the booking reply.
			String rflag=precontractAsk.getEntity().getSuccess();
			if("Y".equals(rflag)){
						areaView.setVisibility(View.VISIBLE);
						button.setEnabled(false);
						// After a successful booking the tip area shows for 2000 ms. Then
						// MainActivity.to3() is called and this screen closes; OK is disabled
						// meanwhile so it cannot be sent twice.
						new Handler().postDelayed(new Runnable() {
				
							@Override
							public void run() {
								MainActivity.to3();
								PreMainActivity.this.finish();
								
							}
						}, 2000);
			}else{
				// flag is non-null here, because onClick only sends a booking when it is set.
				if(flag.equals("预约")){
				LoadingView.showLoading("预约失败，请重新选择预约", PreMainActivity.this);
				}else{
				LoadingView.showLoading("取消失败", PreMainActivity.this);}
			}
		}
	}
	
	/**
	 * Builds a notice dialog whose two buttons only dismiss it.
	 */
	protected void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("预约成功，请重新登陆查看预约情况！");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				dialog.dismiss();
			}});
		builder.create().show();

	}
	
}
