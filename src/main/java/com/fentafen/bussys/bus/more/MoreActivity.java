/*
 * Acts as a "更多" menu that routes each click by the clicked view's tag. Tags "1" and "2" open
 * titled web pages through MainActivity.creatActivity, and tag "3" pushes AboutUsActivity.
 */
package com.fentafen.bussys.bus.more;

import android.os.Bundle;
import android.view.View;

import com.fentafen.bussys.R;
import com.fentafen.bussys.ebuy.MainActivity;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

public class MoreActivity extends YiduHttpActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_more_activity);
		
		HeaderHelper heper = HeaderHelper.helper(this);
		heper.setText("更多");
		heper.rightVisible(View.INVISIBLE);
		heper.backAble();
	}
	
	public void onClick(View view){
		// Because equals is called on the string constants, a null tag just falls through. A tag
		// that isn't a String, such as an Integer 1, also matches no branch.
		if("0".equals(view.getTag())){
			// no action for this tag
		}else if("1".equals(view.getTag())){
			//乘坐规则
			MainActivity.creatActivity(MoreActivity.this, "乘坐规则", "http://www.bus-portal.example/Mobile/MobileBusSearch/Busrules.aspx");
			
		}else if("2".equals(view.getTag())){
			//公交评价
			MainActivity.creatActivity(MoreActivity.this, "公交评价", "http://www.bus-portal.example/Mobile/MobileBusSearch/BusEvaluation.aspx");
			
		}else if("3".equals(view.getTag())){
			//关于我们
			pushPage(AboutUsActivity.class);
			
		}else if("4".equals(view.getTag())){
			// no action for this tag
		}
	}
}
