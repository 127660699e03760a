/*
 * Shows the details of one rental category. onCreate sends GetZCInfoAsk with the classname passed
 * in the intent, and onResponseSuccess writes the returned name and contents into two text views.
 */
package com.fentafen.bussys.rent;

import android.os.Bundle;
import android.view.View;

import com.fentafen.bussys.R;
import com.fentafen.bussys.rent.interactive.GetZCInfoAsk;
import com.fentafen.bussys.rent.interactive.GetZCInfoEntity;
import com.fentafen.bussys.rent.interactive.GetZCInfoParam;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

public class RentItemDetailActivity extends YiduHttpActivity {

	private GetZCInfoAsk getZCInfoAsk = new GetZCInfoAsk(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rent_item_info_activity);
		HeaderHelper hp = HeaderHelper.helper(this);
		hp.setText("服务项目");
		hp.rightVisible(View.INVISIBLE);
		hp.backAble();
		GetZCInfoParam param = new GetZCInfoParam();
		// If the extra is missing, getStringExtra returns null and the request is sent with a null
		// classname.
		param.setClassname(getIntent().getStringExtra("classname"));
		getZCInfoAsk.ask(param);
	}

	@Override
	public void onResponseSuccess(Mvc mvc) {
		super.onResponseSuccess(mvc);
		// The entity is read from the ask on each success and is not kept in a field.
		GetZCInfoEntity getZCInfoEntity = getZCInfoAsk.getEntity();
		findTextView(R.id.textView1).setText(getZCInfoEntity.getClassname());
		findTextView(R.id.textView2).setText(getZCInfoEntity.getContents());
	}

}
