/*
 * Inflates the error-correction layout, titles the header "我要纠错" and hides the header's right
 * item. It then looks up error_correc_btn, which must be a Button in this layout or the cast
 * fails, and attaches a click listener to it.
 */
package com.fentafen.bussys.bus.more;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

public class ErrorCorrectionActivity extends YiduHttpActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.error_correction_activity);

		HeaderHelper heper = HeaderHelper.helper(this);
		heper.setText("我要纠错");
		heper.rightVisible(View.INVISIBLE);
		heper.backAble();
		
		Button error_correc_btn = (Button)findViewById(R.id.error_correc_btn);
		
		error_correc_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		
	}
}
