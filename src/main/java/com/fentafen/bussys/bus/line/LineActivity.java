/*
 * Searches for a bus line by typed name and opens LineFullDetailActivity for the result. The click
 * handler saves the trimmed name in a field that onResponseSuccess reads to pick the match, and an
 * empty or blank name sends nothing.
 */
package com.fentafen.bussys.bus.line;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.fentafen.bussys.R;
import com.fentafen.bussys.bus.entity.FanganPath;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.List;

/**
 * 线路查询类
 * 
 */
public class LineActivity extends YiduHttpActivity {
	final LineSearchAsk lineSearchAsk = new LineSearchAsk(this);
	private String name;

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
				EditText text = findView(R.id.editText2, AutoCompleteTextView.class);
				name = text.getText().toString().trim();
				if (name.length() != 0) {
					// The trimmed line name is looked up; the reply opens the line found.
					LineSearchParam lineSearchParam = new LineSearchParam();
					lineSearchParam.setName(name);
					lineSearchAsk.ask(lineSearchParam);
				}
			}
		});

	}

	/**
	 * Opens the line of the typed name, else the first line found, as the search page opens it.
	 */
	@Override
	public void onResponseSuccess(Mvc t) {
		super.onResponseSuccess(t);
		List<FanganPath> lines = lineSearchAsk.getEntity().getLines();
		if (lines.isEmpty())
			return;
		// With no exact name match the first result stays; with duplicates the last match wins, as
		// the loop never breaks; for results 1路 and 10路 and name 10路, the second is opened.
		FanganPath select = lines.get(0);
		for (FanganPath line : lines)
			if (name.equals(line.getRunPathName()))
				select = line;
		// isShangxing is always passed as true, and selStationId takes the line's getCurName
		// value.
		pushPage(LineFullDetailActivity.class, new String[] {
				"runPathId", select.getRunPathId(), "runPathName",
				select.getRunPathName(), "selStationId",
				select.getCurName(), "isShangxing", "true" });
	}

}
