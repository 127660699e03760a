/*
 * Standalone list adapter for saved lines and stations, drawing each map as a name row with a
 * delete button. Each map's "bus" entry picks which name key is shown and which preference key is
 * edited. Pressing delete removes the matching ",id:name," piece from the "network_url"
 * preferences at once, with no prompt and no refresh of this adapter, so the row stays on screen
 * until the list is rebound.
 */
package com.fentafen.bussys.bus.store;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.fentafen.bussys.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyBaseAdapter extends BaseAdapter {
	public Context context = null;
	public ArrayList<HashMap<String, Object>> list = null;
	public Holder holder = null;
	private LayoutInflater layoutInflater = null;

	private List myList = null;

	public MyBaseAdapter(Context context,
			ArrayList<HashMap<String, Object>> list) {
		this.context = context;
		this.list = list;
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// getCount needs a non-null list; an empty list gives zero rows.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Each map needs a "bus" entry; any value other than "busLine" is drawn as a station using
		// "busStoreStation".
		String busString = list.get(position).get("bus").toString();
		View view = null;

		view = layoutInflater
				.inflate(R.layout.bus_store_list_item, null);
		TextView myTextView = (TextView) view.findViewById(R.id.bus_store_name);
	
		if(busString.equals("busLine")){
			myTextView.setText(list.get(position).get("busStoreLine")
					.toString());
		}else{
			myTextView.setText(list.get(position).get("busStoreStation")
					.toString());
		}
		Button myButton = (Button) view.findViewById(R.id.clickButton);
	
			myButton.setOnClickListener(new lvButtonOnClickListener(position));
		
		
		return view;
	}

	private class DeleteSp extends Activity {
		public void delete(String field,String text) {
			
			
			// Preferences are read through the adapter's context rather than through this Activity
			// subclass itself.
			SharedPreferences sp = MyBaseAdapter.this.context.getSharedPreferences("network_url", Context.MODE_PRIVATE);
			String longhistory = sp.getString(field, "");
			// Commas on both sides match a whole entry: ",12:A,,34:B," minus "12:A" leaves
			// ",34:B,"; replace removes every copy.
			if (longhistory.contains(","+text+",")) {
				longhistory = longhistory.replace(","+text+",", "");
				sp.edit().putString(field, longhistory).commit();
			}
		}
	}

	private class Holder {
		public TextView myTextView = null;
		public Button myButton = null;
	}

	private class lvButtonOnClickListener implements View.OnClickListener {

		public int iPosition = -1;
		public lvButtonOnClickListener(int position) {
			iPosition = position;
		}
		@Override
		public void onClick(View v) {

		
			
			String busString =
	        list.get(iPosition).get("bus").toString(); 
				if(busString.equals("busLine")){
					
					String busStoreLine = 
							list.get(iPosition).get("busStoreLine").toString();
					String busStoreLineId = list.get(iPosition).get("busStoreLineId").toString();

                    DeleteSp fi= new DeleteSp();
                    fi.delete("lineStore",busStoreLineId+":"+busStoreLine);

				}else{
					String busStoreStation = list.get(iPosition).get("busStoreStation").toString();

					String busStoreStationId = list.get(iPosition).get("busStoreStationId").toString();

                    DeleteSp fi= new DeleteSp();
                    fi.delete("stationStore",busStoreStationId+":"+busStoreStation);
				}
				// Logs the row's kind, "busLine" or the station tag, at error level.
				Log.e("dadadfadf",busString);



		}
	}

}
