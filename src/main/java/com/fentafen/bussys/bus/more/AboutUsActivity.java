/*
 * Shows the About Us screen with a header titled "关于我们" and an underlined phone number, and dials
 * a number when a text view is clicked. onCreate sets up the screen, and onClick turns the clicked
 * view's text into a call.
 */
package com.fentafen.bussys.bus.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

public class AboutUsActivity extends YiduHttpActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_about_activity);

		HeaderHelper heper = HeaderHelper.helper(this);
		heper.setText("关于我们");
		heper.rightVisible(View.INVISIBLE);
		heper.backAble();
		
		// Html.fromHtml keeps only the underline styling, so the visible text is just the digits
		// 960000.
		findTextView(R.id.phone).setText(Html.fromHtml("<u>960000</u>"));
	}
	
	public void onClick(View view){
		if(view instanceof TextView){
			TextView tView = (TextView) view;
			// The tel: URI is built from the displayed text, so the underlined phone view dials
			// tel:960000. ACTION_CALL needs the CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+tView.getText())); 
			startActivity(intent); 
		}
	}
	
}
