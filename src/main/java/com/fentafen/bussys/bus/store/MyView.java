/*
 * Builds a replacement list row from bus_store_list_item alongside a given original row, finds the
 * row's name text, and records the clicked position in static fields that every instance shares.
 */
package com.fentafen.bussys.bus.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentafen.bussys.R;

public class MyView {

	// 当前单击得位置
	public static int iPosition = -1;

	public static boolean bFlag = false;
	
	// 原始条目
	private View oriView = null;

	// 改变的条目
	private View latView = null;

	private Button myImageButton = null;

	private TextView longClickTextView = null;


	public MyView(Context context,
	              View oriView, int position) {
	 
		
		this.oriView = oriView;

		latView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.bus_store_list_item, null);

	
		longClickTextView = (TextView) latView
				.findViewById(R.id.bus_store_name);

		iPosition = position;
		bFlag = true;
	}

}
