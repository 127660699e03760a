/*
 * Shows a student's exam schedule. onCreate chooses the student id the same way the fee screen
 * does and sends one request through ExamAsk, and onResponseSuccess turns each ExamEntity into a
 * list row. An empty result shows a message through LoadingView instead of a list.
 */
package com.fentafen.bussys.jx.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.fentafen.YiduApplication;
import com.fentafen.bussys.R;
import com.fentafen.bussys.UserInfo;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.lang.Arrays;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamActivity extends YiduHttpActivity {
	private ListView listView;
	
	private ExamAsk examAsk = new ExamAsk(this);
	@Override
	public void onResponseSuccess(Mvc mvc) {
		super.onResponseSuccess(mvc);
		// With no exams the adapter is never set, so the list stays blank behind the message.
		if(Arrays.emptyList(examAsk.getEntity().getArray())){
			LoadingView.showLoading("没有考试信息", this);
		}else{
			List<Map<String, String>> listdatas = new ArrayList<>();
			for (ExamEntity arg : examAsk.getEntity().getArray()) {
				Map<String, String> render = new HashMap<String, String>();
				// The keys reuse the fee row's slot names: stuName holds the bus number and
				// beginTime holds the start time.
				render.put("stuName", arg.getBusNo());
				render.put("carType", arg.getExamType());
				render.put("teamName", arg.getExamRegDate());
				render.put("allTime", arg.getExamDate());
				render.put("inTime", arg.getExamAdr());
				render.put("beginTime", arg.getBegTime());
				listdatas.add(render );
			}
			SimpleAdapter adapter = new SimpleAdapter(this,listdatas,R.layout.jx_exam_render ,
					new String[]{"stuName","carType","teamName","allTime",
							"inTime","beginTime"},
					new int[]{R.id.stuName,R.id.carType,R.id.teamName,R.id.allTime,R.id.inTime,
							R.id.beginTime});
			listView.setAdapter(adapter);
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jx_exam_activity);
		HeaderHelper heper = HeaderHelper.helper(this);
		heper.setText("考试查询");
		heper.backAble();
		heper.rightVisible(View.INVISIBLE);
		
		listView = findListView(R.id.listView1);
		
		ExamParam examParam = new ExamParam();
		
		// Only a jx login flag of "Y" takes the id from UserInfo. A missing UserInfo or any other
		// flag falls back to LoginAsk.strStuId.
		UserInfo userInfo = ((YiduApplication) getApplication()).getUserInfo();
		if (userInfo != null) {
			String loginFlag = userInfo.getJxLogin().getLoginSuccess();
			if (loginFlag != null && !loginFlag.equals("") && loginFlag.equals("Y")) {
				examParam.setStrStuId(userInfo.getStudentNo());
			} else {
				examParam.setStrStuId(LoginAsk.strStuId);
			}
		} else {
			examParam.setStrStuId(LoginAsk.strStuId);
		}
		
		// Unlike the fee request, ask is called here with the parameter alone.
		examAsk.ask(examParam);
	}
}
