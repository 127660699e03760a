/*
 * Shows a student's fee records: onCreate picks the student id, sends one request through CostAsk,
 * and onResponseSuccess fills three totals and a list from the returned CostListEntity. The
 * records are kept in costEntities so onItemClick can find the tapped row by its position. A tap
 * on a row that still owes money builds a pay.jsp address and opens it in CostWebViewActivity.
 * That address uses the same costParam student id as the request.
 */
package com.fentafen.bussys.jx.cost;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.fentafen.YiduApplication;
import com.fentafen.bussys.HttpService;
import com.fentafen.bussys.R;
import com.fentafen.bussys.UserInfo;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.nutz.lang.Strings;

public class CostActivity extends YiduHttpActivity implements AdapterView.OnItemClickListener {
	/** 教学配置文件 name**/
	public static final String NAME = "name"; 
	/** 教学配置文件 pwd**/
	public static final String PWD = "pwd";
	/** 教学配置文件 has**/
	public static final String HASBUS = "scid";
	/** 教学配置文件 url**/
	public static final String URL = "url";
	/** 配置文件key **/ 
	public static final String PREFERENCES_KEY = "jc_login_info_key";
	/** 配置文件key用户名 **/ 
	public static final String USER = "user"; 
	
	private ListView listView;
	
	
	private CostAsk costAsk = new CostAsk(this);
	private CostParam costParam = new CostParam();
	/**
	 * Set only in onResponseSuccess. Row positions match the indices here because the rows are
	 * built in list order.
	 */
	List<CostEntity> costEntities;
	@Override
	public void onResponseSuccess(Mvc mvc) {
		super.onResponseSuccess(mvc);
		List<Map<String, String>> listdatas = new ArrayList<>();
		
		//总费用
		TotalCost totalCost = costAsk.getEntity().getTotlecost();
		this.findTextView(R.id.ys).setText(totalCost.getYsmon());
		this.findTextView(R.id.ss).setText(totalCost.getSsmon());
		this.findTextView(R.id.ws).setText(totalCost.getWsmon());
		
		costEntities = costAsk.getEntity().getArray();
		// The map keys are the adapter's slot names, not field names: stuName holds the begin time
		// and beginTime holds the cost.
		for (CostEntity arg  : costEntities) {
			Map<String, String> render = new HashMap<String, String>();
			render.put("stuName", arg.getBeginTime());
			render.put("carType", arg.getTrainPeriod());
			render.put("teamName", arg.getTrainType());
			render.put("allTime", arg.getSignInTime());
			render.put("inTime", arg.getSignOutTime());
			render.put("beginTime", arg.getCost());
			render.put("costType", arg.getCostSort());
			render.put("yjje", arg.getPayMon());
			render.put("qfje", arg.getOweMon());
			render.put("jfrq", arg.getChargeDate());
			render.put("jfje", arg.getChargeMon());
			render.put("dismon", arg.getDismon());
			listdatas.add(render );
		}
		
		// The from and to arrays pair by index, 13 entries each. qfje is listed twice, so it feeds
		// both the qfje text and button1, and dismon goes to yhje.
		SimpleAdapter adapter = new SimpleAdapter(this,listdatas,R.layout.jx_cost_render ,
				new String[]{"stuName","carType","teamName","allTime",
						"inTime","beginTime","costType","yjje",
						"qfje","jfrq","jfje","qfje","dismon"},
				new int[]{R.id.stuName,R.id.carType,R.id.teamName,R.id.allTime,R.id.inTime,
						R.id.beginTime,R.id.costType,R.id.yjje,R.id.qfje,R.id.jfrq,R.id.jfje,
						R.id.button1,R.id.yhje}){

			// the pay button is only shown when something is still owed
			@Override
			public void setViewText(TextView v, String text) {
				// For button1 the owed amount only sets visibility, never text: "12.5" shows it,
				// while "0" or "" hides it. Every other view gets its text through the default
				// binding.
				if(v.getId()==R.id.button1){
					if(text==null||text.length()<=0||!(Double.parseDouble(text)>0)){
						v.setVisibility(View.INVISIBLE);
					}else{
						v.setVisibility(View.VISIBLE);
					}
				}else{
					super.setViewText(v, text);
				}
			}
			
		};
		listView.setAdapter(adapter);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jx_cost_activity);
		HeaderHelper heper = HeaderHelper.helper(this);
		heper.setText("缴费管理");
		heper.backAble();
		heper.rightVisible(View.INVISIBLE);
		
		listView = findListView(R.id.listView1);
		listView.setDividerHeight(0);
		
		// The id comes from UserInfo only when its jx login flag equals "Y". Any other flag, or no
		// UserInfo at all, falls back to LoginAsk.strStuId.
		UserInfo userInfo = ((YiduApplication) getApplication()).getUserInfo();
		if (userInfo != null) {
			String loginFlag = userInfo.getJxLogin().getLoginSuccess();
			if (loginFlag != null && !loginFlag.equals("") && loginFlag.equals("Y")) {
				costParam.setStrStuId(userInfo.getStudentNo());
			} else {
				costParam.setStrStuId(LoginAsk.strStuId);
			}
		} else {
			costParam.setStrStuId(LoginAsk.strStuId);
		}	
		costAsk.ask(costParam, false);
		
		listView.setOnItemClickListener(this);
	}
	
	
	/**
	 * This is the same owed-amount test the button uses, so a tap on a row whose owemon is not
	 * above zero does nothing.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		
		CostEntity costEntity = costEntities.get(position);
		String text = costEntity.getOweMon();
		if(text==null||text.length()<=0||!(Double.parseDouble(text)>0)){
			return;
		}
		
			// Example: strId A, total time 20 and student S give server +
			// "jx/pay.jsp?strId=A&strSumXS=20&strStuId=S", followed by an optional &webUrl= part
			// and then &fromOs=Android.
			String payto = HttpService.server() + "jx/pay.jsp?";
			payto += "strId=" + costEntity.getStrId();
			payto += "&strSumXS=" + costEntity.getTotalTime();
			payto += "&strStuId=" + costParam.getStrStuId();
			
			// webUrl is added only when the saved login URL is not blank.
			SharedPreferences preferences =  getSharedPreferences(PREFERENCES_KEY, MODE_PRIVATE);
			String url = preferences.getString(URL, "");
			if (!Strings.isBlank(url)) payto += "&webUrl=" + url;
			
			payto += "&fromOs=Android";
			
			Intent intent = new Intent(this,CostWebViewActivity.class);
			intent.putExtra("webUrl", payto);
			startActivity(intent);	
			
		
	}
}
