package com.fentafen.bussys.jx;

import android.content.Intent;
import android.widget.RadioButton;

import com.fentafen.bussys.R;
import com.fentafen.bussys.jx.myinfo.MyInfoActivity;
import com.fentafen.bussys.jx.pre.PreContractActivity;
import com.fentafen.bussys.jx.precontract.MyPrecontractActivity;
import com.fentafen.os.activity.YiduTabActivity;

/**
 * 驾校: the module's tab host with my info, booking a lesson and my bookings.
 */
public class MainActivity extends YiduTabActivity {

	/** "Y" after a booking or cancellation: the my-bookings tab then asks for its list again. */
	public static String flag = "N";

	/** The my-bookings tab's radio button of the current host, for to3()/to31(); null before one is made. */
	public static RadioButton radioButton3 = null;

	/** After a booking or cancellation: shows my bookings, read again. */
	public static void to3() {
		flag = "Y";
		to31();
	}

	/** Shows my bookings. */
	public static void to31() {
		if (radioButton3 != null) {
			radioButton3.setChecked(true);
		}
	}

	@Override
	protected void addTabHolders() {
		RadioButton radioButton1 = (RadioButton) findViewById(R.id.bus_station_to_station_pag);
		RadioButton radioButton2 = (RadioButton) findViewById(R.id.bus_line_page);
		radioButton3 = (RadioButton) findViewById(R.id.bus_store_page);

		tabHolders.add(new TabHolder(radioButton1, new Intent(this, MyInfoActivity.class)));
		tabHolders.add(new TabHolder(radioButton2, new Intent(this, PreContractActivity.class)));
		tabHolders.add(new TabHolder(radioButton3, new Intent(this, MyPrecontractActivity.class)));
	}

	@Override
	protected void setPereferenceTab() {
		pereferenceTab = "preferences_jx_tab";
	}

	@Override
	protected void initView() {
		setContentView(R.layout.jx_main_activity);
	}
}
