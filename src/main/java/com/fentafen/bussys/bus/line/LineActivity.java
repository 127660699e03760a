package com.fentafen.bussys.bus.line;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

/**
 * 线路查询类
 * 
 */
public class LineActivity extends YiduHttpActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_line_search_activity);
		HeaderHelper header = HeaderHelper.helper(this);
		header.setText("线路查询");
		header.rightVisible(View.INVISIBLE);
		header.backAble();

		Button btn = (Button) findViewById(R.id.bus_search);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Input is trimmed, so a blank or all-space entry opens no page.
				EditText text = findView(R.id.editText2, AutoCompleteTextView.class);
				String name = text.getText().toString().trim();
				if (name.length() != 0) {
					// The trimmed line name goes to LineFullDetailActivity under the key
					// "runPathName".
					pushPage(LineFullDetailActivity.class, "runPathName", name);
				}
			}
		});

	}

}
