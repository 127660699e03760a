/*
 * Lets the user enter a destination and a travel date, then opens the remaining-ticket list.
 * onCreate logs a usage count and sends a destination-name request with a null name.
 * onResponseSuccess copies each returned destination name into autoStrs, and serchInput attaches
 * them to the destination field as autocomplete suggestions. onClick builds a yyyy-MM-dd date from
 * the DatePicker and, if the destination is not empty, passes both to SearchDetailActivity.
 */
package com.fentafen.bussys.wszf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.purposearea.PurPoseAreaAsk;
import com.fentafen.bussys.bus.purposearea.PurPoseAreaEntity;
import com.fentafen.bussys.bus.purposearea.PurPoseAreaParam;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.count.CountUtil;
import com.fentafen.bussys.wszf.interactive.DestEntity;
import com.fentafen.lang.Strings;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.Alert;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.List;

/**
 * 公交查询
 */
public class SearchActivity extends YiduHttpActivity {

    /**
     * Assigned in serchInput, so it is null until the name request has succeeded.
     */
    private AutoCompleteTextView actv;
    // 自动添加的数组
    private String[] autoStrs;
    /**
     * Built over autoStrs once the destination names have arrived.
     */
    public SearchAdapter adapter = null;
    /**
     * Its reply is handled in onResponseSuccess.
     */
    final PurPoseAreaAsk purPoseAreaAsk = new PurPoseAreaAsk(this);
    private PurPoseAreaEntity getDestNamesEntity = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Records one "open module" count for the bus search screen each time it is created.
        CountUtil countUtil = new CountUtil();
        countUtil.getCount("打开模块", "公交查询");
        setContentView(R.layout.wszf_search_activity);

        // The name is left null in this request.
        PurPoseAreaParam purPoseAreaParam = new PurPoseAreaParam();
        purPoseAreaParam.setName(null);
        purPoseAreaAsk.ask(purPoseAreaParam);

        HeaderHelper the = HeaderHelper.helper(this);
        the.setText("查询");
        the.backAble();
        the.rightVisible(View.INVISIBLE);
    }

    public void onClick(View view) {
        // Only the search button acts; other clicks routed here are ignored.
        if (view.getId() == (R.id.bus_search)) {
            String dest = findView(R.id.editText2, AutoCompleteTextView.class).getText().toString().trim();
            DatePicker datePicker = findView(R.id.datePicker1,
                    DatePicker.class);
            // DatePicker months start at zero, so 1 is added, and single digits get a leading
            // zero: month 3 and day 7 give "-03-07".
            String mon = "" + (datePicker.getMonth() + 1);
            if (mon.length() < 2) {
                mon = "0" + mon;
            }
            String day = "" + datePicker.getDayOfMonth();
            if (day.length() < 2) {
                day = "0" + day;
            }
            String date = datePicker.getYear() + "-" + mon + "-"
                    + day;
            // A blank or all-space destination, trimmed above, shows a prompt instead of opening
            // the list.
            if (Strings.isNull(dest)) {
                LoadingView.showLoading("请输入目的地", this);
            } else {
                // Extras are passed as key/value pairs, "dest" and "date", which
                // SearchDetailActivity reads.
                pushPage(SearchDetailActivity.class, new String[]{"dest",
                        dest, "date", date});
            }
        }
    }

    public void onResponseSuccess(Mvc t) {
        super.onResponseSuccess(t);
        PurPoseAreaEntity purPoseAreaEntity = purPoseAreaAsk.getEntity();
        List<DestEntity> areaName = purPoseAreaEntity.getLists();

        // The array keeps the reply's order, one name per entry.
        autoStrs = new String[areaName.size()];
        for (int i = 0; i < areaName.size(); i++) {
            autoStrs[i] = areaName.get(i).getDestname();
        }
        // Suggestions exist only after this reply, so typing earlier gives none.
        serchInput();
    }

    private void serchInput() {
        // 取得该控件的实例
        actv = (AutoCompleteTextView) findViewById(R.id.editText2);
        actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long id) {
                // Picking a suggestion only logs its position; the chosen text fills the field as
                // usual.
                Log.d("tag", "onItemClick:" + position);
            }
        });
        // 从第一个字母起就开始提示
        actv.setThreshold(1);
        // Each call builds a fresh adapter over the current names.
        adapter = new SearchAdapter<String>(this,
                R.layout.simple_dropdown_item, autoStrs, -1);
        actv.setAdapter(adapter);

    }

    private void showDest() {
        if (getDestNamesEntity != null && getDestNamesEntity.getLists().size() > 0) {
            final String[] items = new String[getDestNamesEntity.getLists().size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = getDestNamesEntity.getLists().get(i).getDestname();
            }
            Alert.alertList("您附近的站点", items, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    TextView tv = (TextView) findViewById(R.id.editText2);
                    tv.setText(items[which]);
                    dialog.dismiss();
                }
            });
        }
    }
}
