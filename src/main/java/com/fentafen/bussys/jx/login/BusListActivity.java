/*
 * Shows a student's bus records. onCreate builds a GetBusListParam holding a student id and sends
 * it through a GetBusListAsk that reports back to this activity. When the reply arrives,
 * onResponseSuccess turns each GetBusListEntity into one row of a SimpleAdapter on the list view.
 * The id comes from the application's UserInfo when its jx login flag is "Y"; otherwise it comes
 * from the static LoginAsk.strStuId that LoginActivity sets.
 */
package com.fentafen.bussys.jx.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.fentafen.YiduApplication;
import com.fentafen.bussys.R;
import com.fentafen.bussys.UserInfo;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.lang.Arrays;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusListActivity extends YiduHttpActivity{
	private ListView listView;
	/**
	 * The ask is built with this activity as its response callback, so its replies arrive in
	 * onResponseSuccess below.
	 */
	private GetBusListAsk getBusListAsk=new GetBusListAsk(this);
	
	//请求回复后，刷新ui
	@Override
	public void onResponseSuccess(Mvc t){
		super.onResponseSuccess(t);		
		// When the reply array is empty, a message is shown and the list keeps whatever adapter it
		// had.
		if(Arrays.emptyList(getBusListAsk.getEntity().getArray())){
			LoadingView.showLoading("没有班车记录", this);
		}
		else{
			List<Map<String,String>> listdatas=new ArrayList<Map<String,String>>();
			for( GetBusListEntity fp  :  getBusListAsk.getEntity().getArray() ){
    			// The map keys are the row layout's view ids, not the entity field names. For
    			// example, the teacher name goes under "stuName" and the bus number under
    			// "carType".
    			Map<String, String> render=new HashMap<String, String>();
    			render.put("stuName", fp.getTeachname());
    			render.put("carType", fp.getBusno());
    			render.put("teamName", fp.getBusline());
    			render.put("allTime", fp.getBustation());
    			render.put("inTime", fp.getBusdate());
    			render.put("beginTime", fp.getBustime());
    			render.put("costType", fp.getCoursetime());
    			render.put("yjje", fp.getCoursetype());
    			listdatas.add(render);
    		}
			// The key array and the view id array pair up by position: the i-th key fills the i-th
			// view. Both must keep the same eight entries in the same order.
			SimpleAdapter adapter = new SimpleAdapter(this, 
    				listdatas, 
    				R.layout.jx_bus_list_render,
    				new String[]{"stuName","carType","teamName","allTime",
    							"inTime","beginTime","costType","yjje"}, 
    				new int[]{R.id.stuName,R.id.carType,R.id.teamName,R.id.allTime,
    						R.id.inTime,R.id.beginTime,R.id.costType,R.id.yjje});
    		listView.setAdapter(adapter);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jx_bus_list_activity);
		HeaderHelper heper=HeaderHelper.helper(this);
		heper.setText("班车记录");		
		heper.backAble();
		heper.rightVisible(View.INVISIBLE);
		
		// listView must be found before the request goes out, because the reply handler writes
		// into it.
		listView = findListView(R.id.listView1);
		GetBusListParam getBusListParam=new GetBusListParam();
		UserInfo info=((YiduApplication)getApplication()).getUserInfo();
		if (info!=null){
			String loginFlag=info.getJxLogin().getLoginSuccess();
			// Only the exact flag "Y" uses the student number from UserInfo. A null, empty or any
			// other flag falls back to LoginAsk.strStuId, which stays null until LoginActivity
			// receives a login reply.
			if (loginFlag!=null&&!loginFlag.equals("")&&loginFlag.equals("Y")){
				getBusListParam.setStrStuId(info.getStudentNo());
			}else{
				getBusListParam.setStrStuId(LoginAsk.strStuId);
			}
		}else{
			getBusListParam.setStrStuId(LoginAsk.strStuId);
		}
		getBusListAsk.ask(getBusListParam);
	}
}
