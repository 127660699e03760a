/*
 * Shows the signed-in student's appointment list and lets the user open a cancellation page for
 * one row. onCreate chooses a student id and sends GetPrecontractListAsk, with this activity as
 * its listener. onResponseSuccess turns the returned entity array into row maps for a
 * SimpleAdapter and keeps that entity for onClick. onClick maps a row back to its entity through
 * the row's "id" text and pushes PreMainActivity. onResume sends the query again only when
 * MainActivity.flag is "Y", then sets the flag to "N".
 */
package com.fentafen.bussys.jx.precontract;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.fentafen.YiduApplication;
import com.fentafen.bussys.R;
import com.fentafen.bussys.UserInfo;
import com.fentafen.bussys.jx.MainActivity;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.bussys.jx.pre.PreMainActivity;
import com.fentafen.lang.Strings;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的预约
 */
public class MyPrecontractActivity extends YiduHttpActivity {
	private ListView listView;
	/**
	 * Set from the last successful response and read by onClick to turn a row position into its
	 * entity; it stays null until the first answer arrives.
	 */
	private GetPrecontractListEntity getPrecontractListEntity;
	/**
	 * Built at construction with this activity as the response listener, so each answer comes back
	 * through onResponseSuccess.
	 */
	private GetPrecontractListAsk getPrecontractListAsk =new GetPrecontractListAsk(this);

	@Override
	protected void onResume() {
		super.onResume();
		// The student number from UserInfo is used only when a UserInfo exists and its login flag
		// is exactly "Y"; a null, empty or other flag, or no UserInfo, falls back to
		// LoginAsk.strStuId.
		GetPrecontractListParam getPrecontractListParam=new GetPrecontractListParam();
		UserInfo userInfo = ((YiduApplication)getApplication()).getUserInfo();	 
		if(userInfo!=null)	{
			String flag = userInfo.getJxLogin().getLoginSuccess();
			if(flag != null && !flag.equals("")){
				if(flag.equals("Y")){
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

		// Another screen sets MainActivity.flag to "Y" to ask for a reload, and setting it to "N"
		// makes later resumes skip the query until the flag is set again.
		if("Y".equals(MainActivity.flag)){
			// Clears the old rows so they are not shown while the new query is running.
			listView.setAdapter(null);
		   	getPrecontractListAsk.ask(getPrecontractListParam,false);
			MainActivity.flag = "N";
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jx_my_pre_search_activity);
		HeaderHelper heper=HeaderHelper.helper(this);
		heper.setText("预约查询");
		heper.backAble();
		heper.leftVisible(View.INVISIBLE);
		heper.rightVisible(View.INVISIBLE);
		// 获取ListView对象
		listView = findListView(R.id.listView1);
		GetPrecontractListParam getPrecontractListParam=new GetPrecontractListParam();
		UserInfo userInfo = ((YiduApplication)getApplication()).getUserInfo();	 
		if(userInfo!=null)	{
			String flag = userInfo.getJxLogin().getLoginSuccess();
			if(flag != null && !flag.equals("")){
				if(flag.equals("Y")){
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
		// onCreate always sends the first query, so on first start onResume sends a second one
		// only if the flag was already "Y".
		getPrecontractListAsk .ask(getPrecontractListParam);
	}

	@Override
	public void onResponseSuccess(Mvc t) {
		super.onResponseSuccess(t);
		List<Map<String, String>> listdatas = new ArrayList<Map<String, String>>();
		getPrecontractListEntity=getPrecontractListAsk.getEntity();
		List<GetPrecontractEntity> getPrecontractEntities= getPrecontractListAsk.getEntity().getArray();
		int index=0;
		for(GetPrecontractEntity fp:getPrecontractEntities){
			Map<String, String> render = new HashMap<String, String>();
			// The row's list position is stored as text so onClick can find the entity again; for
			// example, the third entity gets "2".
			render.put("id", ""+index);
			render.put("teaName", fp.getTeaName());
			render.put("preDate", fp.getPreDate());
			render.put("preTime", fp.getPreTime());
			render.put("preType", fp.getPreType());
			// The "button" column carries the appointment state, not a label, and the binder reads
			// it to decide whether the cancel button shows.
			render.put("button", fp.getPreState());
			render.put("busLine", fp.getBusLine());
			render.put("busstation", fp.getBusstation());
			render.put("beginTime", fp.getBeginTime());
			listdatas.add(render);
			index++;
		}
		// The key and view-id arrays are parallel, so the nth key fills the nth view in
		// jx_search_all_render.
		SimpleAdapter adapter = new SimpleAdapter( this,
	            listdatas, R.layout.jx_search_all_render, 
	            new String[]{"id", "teaName","preDate","preTime","preType","button","busLine","busstation","beginTime"}, 
	            new int[]{R.id.id, R.id.teaName,R.id.preDate,R.id.preTime,R.id.preType,R.id.button1,R.id.busLine,R.id.busstation,R.id.beginTime}  
		);
		SimpleAdapter.ViewBinder binder = new SimpleAdapter.ViewBinder() {

			@Override
			public boolean setViewValue(View view, Object data,
					String textRepresentation) {
				boolean result = false;
				// 按预约状态显示取消按钮
				if(view instanceof Button) {
					Button iv = (Button)view;
					if("1".equals(textRepresentation)){
						iv.setVisibility(View.VISIBLE);
					}else{
						iv.setVisibility(View.INVISIBLE);
					}
					result = true;
				}else if (view.getId() == R.id.busLine){
					// The labels, station and start-time views are found through the same row's
					// parent, so all six show or hide together with the line.
					View lineLabel=((ViewGroup)view.getParent()).findViewById(R.id.textView6);
					View stationLabel=((ViewGroup)view.getParent()).findViewById(R.id.textView7);
					View timeLabel=((ViewGroup)view.getParent()).findViewById(R.id.textView8);
					View stationView=((ViewGroup)view.getParent()).findViewById(R.id.busstation);
					View beginTimeView=((ViewGroup)view.getParent()).findViewById(R.id.beginTime);
					if(Strings.isNull(textRepresentation)){
						view.setVisibility(View.GONE);
						lineLabel.setVisibility(View.GONE);
						stationLabel.setVisibility(View.GONE);
						timeLabel.setVisibility(View.GONE);
						stationView.setVisibility(View.GONE);
						beginTimeView.setVisibility(View.GONE);
					}else{
						view.setVisibility(View.VISIBLE);
						lineLabel.setVisibility(View.VISIBLE);
						stationLabel.setVisibility(View.VISIBLE);
						timeLabel.setVisibility(View.VISIBLE);
						stationView.setVisibility(View.VISIBLE);
						beginTimeView.setVisibility(View.VISIBLE);
					}
						
				}
				return result;
			}
		};
		adapter.setViewBinder(binder);
		listView.setAdapter(adapter);
		}	
	
	public void onClick(View v){
		Class<PreMainActivity> c=PreMainActivity.class;
		View parentView=(View)v.getParent();
		TextView preId=(TextView)parentView.findViewById(R.id.id);
		// Requires a response to have arrived and the clicked view's parent to contain the id
		// TextView. The parsed position indexes the same array that built the rows.
		int index=Integer.parseInt(preId.getText().toString());
		GetPrecontractEntity getPrecontractEntity=getPrecontractListEntity.getArray().get(index);
		// The array is read as key/value pairs. flag carries the cancel text, and the appointment
		// id, time, date and teacher name follow.
		pushPage(c,
				new String[]{
					"flag","取消预约",
					"preId",getPrecontractEntity.getId(),
					"time",getPrecontractEntity.getPreTime(),
					"date",getPrecontractEntity.getPreDate(),
					"teacher",getPrecontractEntity.getTeaName()
				});
		
		
	}
	
	/**
	 * Caches one row's views so MyAdapter looks them up only once, when the row is inflated.
	 */
	static class ViewHolder {  
        public TextView id;  
        public TextView preTime; 
        public TextView preDate;
        public TextView teaName; 
        public TextView preType;
        public TextView beginTime;
        public Button button1;
        public TextView busLine; 
        public TextView busstation; 
        public TextView textView6;
        public TextView textView7;
        public TextView textView8;
    }  
	
	/**
	 * A hand-written adapter over the same row maps and layout as the SimpleAdapter path. It fixes
	 * the label and button texts in code.
	 */
	public class MyAdapter extends BaseAdapter {  
           
        private List<Map<String,String>> data = null;  
        private LayoutInflater mInflater = null;  
          
        private MyAdapter(Context context, List<Map<String,String>> data){  
            this.data = data;  
            this.mInflater = LayoutInflater.from(context);  
        }  
        /* 
         * getCount()返回数据中存放的内容的个数，即列表项的个数 
         * @see android.widget.Adapter#getCount() 
         */  
        @Override  
        public int getCount() {  
            return data.size();  
        }  
  
        @Override  
        public Object getItem(int position) {  
            // Returns the position itself rather than the row map.
            return position;  
        }  
  
        @Override  
        public long getItemId(int position) {  
            return position;  
        }  
          
        /** 
         * getView用来生成一个列表项，即ListView中的一个子项 
         * 
         * 列表项中的组件保存在ViewHolder中，并通过tag存放在convertView里，以便复用 
         * @see android.widget.Adapter#getView(int, android.view.View,  
         * android.view.ViewGroup) 
         */  
        @Override  
        public View getView(int position, View convertView, final ViewGroup parent) {  
            ViewHolder holder = null;  
              
            // A new row is inflated and its views are cached in the tag; a recycled row reuses
            // that cached holder.
            if (convertView == null) {  
                holder = new ViewHolder();   
                convertView = this.mInflater.inflate(R.layout.jx_search_all_render, null);   
                holder.id = (TextView) convertView.findViewById(R.id.id);
                holder.teaName = (TextView) convertView.findViewById(R.id.teaName);
                holder.preDate = (TextView) convertView.findViewById(R.id.preDate);  
                holder.preTime = (TextView) convertView.findViewById(R.id.preTime); 
                holder.preType = (TextView) convertView.findViewById(R.id.preType); 
                holder.button1 = (Button) convertView.findViewById(R.id.button1);
                holder.busLine = (TextView) convertView.findViewById(R.id.busLine); 
                holder.busstation = (TextView) convertView.findViewById(R.id.busstation); 
                holder.beginTime = (TextView) convertView.findViewById(R.id.beginTime); 
                holder.textView6 = (TextView) convertView.findViewById(R.id.textView6);  
                holder.textView7 = (TextView) convertView.findViewById(R.id.textView7); 
                holder.textView8 = (TextView) convertView.findViewById(R.id.textView8); 
                convertView.setTag(holder);  
            } else {  
                holder = (ViewHolder) convertView.getTag();  
            }  
            
            holder.id.setText(data.get(position).get("id"));  
            holder.teaName.setText(data.get(position).get("teaName"));
            holder.preDate.setText(data.get(position).get("preDate")); 
            holder.preTime.setText(data.get(position).get("preTime")); 
            holder.preType.setText(data.get(position).get("preType"));  
            holder.button1.setText("取消预约");
            holder.busLine.setText(data.get(position).get("busLine"));
            holder.busstation.setText(data.get(position).get("busstation")); 
            holder.beginTime.setText(data.get(position).get("beginTime")); 
            holder.textView6.setText("班车线路:");  
            holder.textView7.setText("站点:");  
            holder.textView8.setText("发车时间:");  
            // Hides the bus views and their labels when busLine is the empty string. This code
            // does not set them visible again.
            if(data.get(position).get("busLine").equals("")){
            	holder.busLine.setVisibility(View.GONE);
            	holder.busstation.setVisibility(View.GONE); 
                holder.beginTime.setVisibility(View.GONE);
                holder.textView6.setVisibility(View.GONE);  
                holder.textView7.setVisibility(View.GONE);  
                holder.textView8.setVisibility(View.GONE); 
            }
            // Any state other than "1" makes the cancel button invisible.
            if(!data.get(position).get("button").equals("1"))
            	holder.button1.setVisibility(View.INVISIBLE);
            return convertView;  
        }  
    }  
	
}
