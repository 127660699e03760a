/*
 * Looks up bus transfer plans between two stops and lists them. onCreate reads startName and
 * endName from the launching Intent, wraps them in a StsParam and sends them through TransferAsk.
 * onResponseSuccess turns each returned FanganPath into a row map bound with SimpleAdapter and
 * shows the plan count above the list. A failed request closes the activity.
 */
package com.fentafen.bussys.bus.search;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.entity.FanganPath;
import com.fentafen.bussys.bus.line.TransferAsk;
import com.fentafen.bussys.bus.sts.StsParam;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusTransferActivity extends YiduHttpActivity {

	/**
	 * The activity is passed as the response listener, so its onResponseSuccess and onResponseFail
	 * get the result of the request started in onCreate.
	 */
	final TransferAsk transferAsk = new TransferAsk(this);

	private String startName;
	private String endName;
	private ListView listView;
	private TextView planNum;
	private String planNumText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_transfer_info);
		
		HeaderHelper the = HeaderHelper.helper(this);
		the.setText("换乘路线");
		the.backAble();
		the.rightVisible(View.GONE);
		
		listView = (ListView) findViewById(R.id.transfer_list);
		planNum = (TextView) findViewById(R.id.plan_num);
		
		StsParam stsParam = new StsParam();
		Intent intent = getIntent();
		startName = intent.getStringExtra("startName");
		endName = intent.getStringExtra("endName");
		stsParam.setStart(startName);
		stsParam.setEnd(endName);
	
		transferAsk.ask(stsParam,false);
	}
	

	public void onResponseSuccess(Mvc t) {
		super.onResponseSuccess(t);
		List<FanganPath> list = transferAsk.getEntity()
				.getLists();
		ArrayList<HashMap<String, Object>> meumList = new ArrayList<HashMap<String, Object>>();
		// If the list is null or empty, no adapter is set and only the zero-plan message is shown.
		if (list != null && list.size() != 0) {
			planNumText = "从\"" + startName + "\"到\"" + endName + "\"共有"
					+ String.valueOf(list.size()) + "种换乘方案";
			for (int i = 0; i < list.size(); i++) {

				HashMap<String, Object> map = new HashMap<String, Object>();
				String startstation = list.get(i).getStartstation();
				String transferstation = list.get(i).getTransferstation();
				String endstation = list.get(i).getEndstation();

				String plan;
				// An empty transfer station means a direct route. For example, A and C give
				// "A->C", while a transfer at B gives "A->B->C".
				if (transferstation == null || transferstation.equals("")) {
					plan = startstation + "->" + endstation;
				} else {
					plan = startstation + "->" + transferstation + "->"
							+ endstation;
				}
				String startline = list.get(i).getStartline();

				String rangeA;
				// A stop count such as "3" becomes "（3站）" after the line name. A missing or empty
				// count adds nothing.
				if(list.get(i).getRangeA()==null||list.get(i).getRangeA().equals("") ){
					rangeA="";
				}else{
					rangeA="（"+list.get(i).getRangeA()+"站）";
				}
				String transferline = list.get(i).getTransferline();
				
				String rangeB;
				if(list.get(i).getRangeB()==null||list.get(i).getRangeB().equals("") ){
					rangeB="";
				}else{
					rangeB="（"+list.get(i).getRangeB()+"站）";
				}
				String distanceB = list.get(i).getDistanceB();
				
				// Row numbers are 1-based, so the first plan shows "1".
				map.put("num", String.valueOf(i + 1));
				map.put("startstation", startstation);

				// Direct routes show "直达" in place of a transfer station and leave the second
				// line's text empty.
				if (transferstation == null || transferstation.equals("")) {
					map.put("transferstation", "直达");
					map.put("transferline", "");
				} else {
					map.put("transferstation", "换乘站：" + transferstation);
					map.put("transferline", "乘" + transferline +rangeB);
				}
				map.put("endstation", endstation);
				map.put("plan", plan);
				
				map.put("startline", "乘" + startline +rangeA );

				map.put("distanceB", distanceB );
				meumList.add(map);
			}
			// The keys and view ids pair by position: num to buttonTextNum, plan to plan,
			// startstation to startname, startline to busline1, transferstation to changebus,
			// transferline to busline2 and endstation to endname.
			SimpleAdapter adapter = new SimpleAdapter(this,
					meumList, // 需要绑定的数据
					R.layout.list_item, // 每一行的布局 //动态数组中的数据源的键对应到定义布局的View中
					new String[] { "num", "plan", "startstation","startline","transferstation", "transferline", "endstation" }, new int[] {
							R.id.buttonTextNum, R.id.plan, R.id.startname,R.id.busline1,
							R.id.changebus, R.id.busline2, R.id.endname });
			listView.setEnabled(true);
			listView.setAdapter(adapter);
		}else{
			planNumText = "从\"" + startName + "\"到\"" + endName + "\"共有0种换乘方案";
		}
		// planNumText is set in both branches, so the count label is always updated.
		planNum.setText(planNumText);
	}

	public void onResponseFail(Mvc t, String code, String mag) {
		Log.e("=============>", "1111111111111111111");
		// Any failed request ends this screen instead of showing an empty result.
		this.finish();
	}

}
