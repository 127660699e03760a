/*
 * Travel home screen: on creation it inflates the travel layout, then sets the shared header's
 * fixed title, calls backAble, and passes View.INVISIBLE to rightVisible.
 */
package com.fentafen.bussys.travel;

import android.os.Bundle;
import android.view.View;

import com.fentafen.bussys.R;
import com.fentafen.os.activity.YiduActivity;
import com.fentafen.os.view.helper.HeaderHelper;

/**主页
 */
public class MainActivity extends YiduActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base class's onCreate runs first, before this screen sets its content view.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_activity);		
		
		HeaderHelper helper = HeaderHelper.helper(this);
		helper.setText("阳光e旅-旅游出行");
		helper.backAble();
		helper.rightVisible(View.INVISIBLE);
	}

}
