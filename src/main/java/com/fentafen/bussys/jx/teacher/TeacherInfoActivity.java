/*
 * Shows one coach's profile, fetched from the server by the coach number passed in the launching
 * Intent. onCreate sends a TeacherInfoParam through teacherInfoAsk, and the response lands in
 * onResponseSuccess, which fills the text views and loads the photo. The static flag will records
 * whether the activity was closed through onClick rather than by going back.
 */
package com.fentafen.bussys.jx.teacher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fentafen.bussys.ImageService;
import com.fentafen.bussys.R;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.lang.Strings;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

public class TeacherInfoActivity extends YiduHttpActivity{
	/**
	 * Static, so its value is shared across instances and outlives this one; onCreate resets it to
	 * false and only onClick sets it true.
	 */
	public static boolean will=false;
	/**
	 * Built with this as the response listener, so its replies arrive in this activity's
	 * onResponseSuccess.
	 */
	private TeacherInfoAsk teacherInfoAsk = new TeacherInfoAsk(this);
	private String no, tag;

	@Override
	public void onResponseSuccess(Mvc t) {
		super.onResponseSuccess(t);
		TeacherInfoEntity teacherInfoEntity = teacherInfoAsk.getEntity();
		findTextView(R.id.stuName).setText(teacherInfoEntity.getTeacherName());
		// Rates are strings with "%" appended, so "85" shows as "85%" and a null rate shows as
		// "null%"; the view ids do not match the values placed in them.
		findTextView(R.id.carType).setText(teacherInfoEntity.getInPassRate()+"%");
		findTextView(R.id.teamName).setText(teacherInfoEntity.getOutPassRate()+"%");
		findTextView(R.id.allTime).setText(teacherInfoEntity.getIntePassRate()+"%");
		findTextView(R.id.inTime).setText(teacherInfoEntity.getSatisfied()+"%");
		findTextView(R.id.outTime).setText(teacherInfoEntity.getPreconRate()+"%");
		// Photo URL is LoginAsk.url, a slash, then the entity's photo path; for example "base" and
		// "p.jpg" give "base/p.jpg".
		ImageService.getInstance().setBitmapByURL(LoginAsk.url+ "/" +teacherInfoEntity.getFhotoURL(),findView(R.id.imageView1, ImageView.class) ,null, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jx_teacher_info_activity);
		HeaderHelper headerHelper = HeaderHelper.helper(this);
		headerHelper.backAble();
		headerHelper.hiddenRight();
		headerHelper.setText("教练信息");
		no = getIntent().getStringExtra("no");
		tag = getIntent().getStringExtra("tag");
		// The extra button is shown only when a "tag" extra is present; otherwise it keeps its
		// layout visibility.
		if (!Strings.isNull(tag)) {
			findButton(R.id.button1).setVisibility(View.VISIBLE);
		}
		will=false;
		TeacherInfoParam teacherInfoParam = new TeacherInfoParam();
		teacherInfoParam.setStrTeaNo(no);
		teacherInfoAsk.ask(teacherInfoParam);
	}
	public void onClick(View view){
		// Set before finish so that the flag is already true when the activity closes.
		will=true;
		finish();
	}
	

}
