/*
 * Lists the teams a student can switch to. onCreate and onResume each resolve the current team
 * name into myTeam, show it and send TeamAsk; onResponseSuccess then passes the parsed list to
 * loadData, which drops the current team and binds the rest to the ListView. A row tap opens
 * TeamMemActivity with chooseable "Y", and onClick opens the student's own team with "N".
 */
package com.fentafen.bussys.jx.team;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.fentafen.YiduApplication;
import com.fentafen.bussys.R;
import com.fentafen.bussys.UserInfo;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.Alert;
import com.fentafen.os.view.helper.HeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 队名
 *
 */
public class TeamItemActivity extends YiduHttpActivity implements Mvc.OnAskResponse, AdapterView.OnItemClickListener {

	private TeamAsk ask;
	private ListView listView;
	private List<TeamEntity> entitys;
	/**
	 * Static and shared by every instance; it is sent as built by its no-argument constructor,
	 * since nothing here sets its fields.
	 */
	public static TeamParam teamParam = new TeamParam();

	@Override
	protected void onResume() {
		super.onResume();

		// Repeats the onCreate lookup each time the screen returns to the foreground, so the shown
		// team name and the list are refreshed after a pushed page closes.
		UserInfo info = ((YiduApplication) getApplication()).getUserInfo();
		if (info != null) {
			String result = info.getJxLogin().getLoginSuccess();
			if (result != null && !result.equals("") && result.equals("Y")) {
				myTeam = info.getJxLogin().getStuInfo().getTeamName();
			} else {
				myTeam = LoginAsk.entity.getStuInfo().getTeamName();
			}
		} else {
			myTeam = LoginAsk.entity.getStuInfo().getTeamName();
		}
		findTextView(R.id.teamName).setText(myTeam);
		ask();
	}

	String myTeam;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.jx_team_item_activity);

		HeaderHelper helper = HeaderHelper.helper(this);
		helper.backAble();
		helper.hiddenRight();

		helper.setText("团队");

		listView = findListView(R.id.listView1);
		listView.setOnItemClickListener(this);
		UserInfo info = ((YiduApplication) getApplication()).getUserInfo();
		if (info != null) {
			String result = info.getJxLogin().getLoginSuccess();
			if (result != null && !result.equals("") && result.equals("Y")) {
				myTeam = info.getJxLogin().getStuInfo().getTeamName();
			} else {
				myTeam = LoginAsk.entity.getStuInfo().getTeamName();
			}
		} else {
			myTeam = LoginAsk.entity.getStuInfo().getTeamName();
		}
		findTextView(R.id.teamName).setText(myTeam);
		ask();
	}

	private void ask() {
		// The TeamAsk is made once and reused, so onResponseSuccess can read the entity from the
		// same object that sent the request.
		if (ask == null) {
			ask = new TeamAsk(this);
		}

		ask.ask(teamParam);
	}

	@Override
	public void onResponseSuccess(Mvc t) {
		super.onResponseSuccess(t);
		loadData(ask.getEntity());
	}

	private void loadData(TeamListEntity entity) {
		// A null result or an empty list shows an alert and leaves the previous adapter in place.
		if (entity == null || entity.getLists().size() == 0) {
			Alert.alertMessage("没有找到团队", null);
		} else {
			entitys = entity.getLists();
			List<Map<String, String>> listdatas = new ArrayList<Map<String, String>>();
			// 列表中不显示自己所在的团队
			for (TeamEntity e : entitys) {
				if (!e.getTeamName().equals(myTeam)) {
					Map<String, String> m = new HashMap<String, String>();
					m.put("scheme", e.getTeamName());
					listdatas.add(m);
				}
			}
			SimpleAdapter adapter = new SimpleAdapter(this, listdatas, R.layout.bus_line_fangan_render, new String[] { "scheme" },
					new int[] { R.id.item });
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			if (entitys != null && entitys.size() > position) {
				// The name comes from the tapped row's text because filtering shifts positions
				// against entitys; the bound check holds for every shown row.
				String team = ((TextView) view).getText().toString();
				Log.e("11111111111", "1");
				pushPage(TeamMemActivity.class, new String[] { "chooseable", "Y", "teamName", team });
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onClick(View view) {
		Log.e("11111111111", "2");
		pushPage(TeamMemActivity.class, new String[] { "chooseable", "N", "teamName", myTeam });
	}

}
