/*
 * Shows the signed-in student's details and leads to team and booking pages. onCreate picks the
 * login entity and wires the buttons, then calls loadData, which fills the text views and decides
 * which buttons stay visible. view and change push TeamMemActivity or TeamItemActivity with a
 * chooseable flag.
 */
package com.fentafen.bussys.jx.team;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentafen.YiduApplication;
import com.fentafen.bussys.R;
import com.fentafen.bussys.UserInfo;
import com.fentafen.bussys.jx.login.LoginAsk;
import com.fentafen.bussys.jx.pre.PreContractActivity;
import com.fentafen.bussys.login.JxLoginEntity;
import com.fentafen.bussys.login.StuInfoEntity;
import com.fentafen.os.activity.YiduActivity;
import com.fentafen.os.view.helper.HeaderHelper;

/**
 * 我的团队信息
 *
 */

public class MyTeamActivity extends YiduActivity {

    /**
     * Login result the screen reads from; it is null when neither the application's user info nor
     * LoginAsk.entity supplies one, and loadData treats that as no data.
     */
    private JxLoginEntity entity;

    private Button view;
    private Button change;
    private Button yuyue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jx_myteam_activity);
        HeaderHelper helper = HeaderHelper.helper(this);
        helper.backAble();
        helper.getRight().setVisibility(View.GONE);
        helper.setText("我的信息");
        UserInfo info = ((YiduApplication) getApplication()).getUserInfo();
        // Uses the application's stored login only when its success flag is exactly "Y"; any other
        // value such as "N", "" or null falls back to the static LoginAsk.entity, as does a
        // missing UserInfo.
        if (info != null) {
            String result = info.getJxLogin().getLoginSuccess();
            if (result != null && !result.equals("") && result.equals("Y")) {
                entity = info.getJxLogin();
            } else {
                entity = LoginAsk.entity;
            }
        } else {
            entity = LoginAsk.entity;
        }
        view = findButton(R.id.button1);
        change = findButton(R.id.button2);

        change.setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view();
            }

        });
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change();
            }
        });

        yuyue = findButton(R.id.button3);
        loadData();
    }

    private void loadData() {
        if (entity == null) {
            yuyue.setVisibility(View.GONE);
            findViewById(R.id.my_info).setVisibility(View.GONE);
        } else {
            StuInfoEntity stu = entity.getStuInfo();
            if (stu != null) {
                findView(R.id.stuName, TextView.class).setText(stu.getStuName());
                findView(R.id.carType, TextView.class).setText(stu.getCarType());

                findTextView(R.id.teamName).setText(stu.getTeamName());
                findTextView(R.id.inTime).setText(stu.getInTime());
                findTextView(R.id.outTime).setText(stu.getOutTime());
                findTextView(R.id.allTime).setText(stu.getAllTime());
                findTextView(R.id.roleTime).setText(stu.getRoleTime());
                findTextView(R.id.hpTime).setText(stu.getHpTime());
                findTextView(R.id.safeATime).setText(stu.getSafeATime());
                // A null or blank team name means there is no team to view, so the view button is
                // hidden and the change button gets the choose-team label. For example, "  " trims
                // to length 0 and counts as blank.
                if (stu.getTeamName() == null || stu.getTeamName().trim().length() == 0) {
                    view.setVisibility(View.GONE);
                    change.setText("选择团队");
                }

            }
            // The booking button becomes visible and gets its listener only when the state text
            // begins with "场"; a null state object or null string skips this and leaves the
            // layout's default visibility.
            if (entity.getState() != null && entity.getState().getState() != null && entity.getState().getState().startsWith("场")) {
                yuyue.setVisibility(View.VISIBLE);
                yuyue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yuyue();
                    }
                });
            }
        }
    }

    private void yuyue() {
        pushPage(PreContractActivity.class);
    }


    /**
     * Opens the member list of the student's own team read-only, passing teamName and chooseable
     * "N" as alternating key and value strings. It does nothing without an entity or student info.
     */
    public void view() {
        if (entity != null && entity.getStuInfo() != null) {
            pushPage(TeamMemActivity.class, new String[]{"teamName", entity.getStuInfo().getTeamName(), "chooseable", "N"});
        }
    }

    public void change() {
        pushPage(TeamItemActivity.class, "chooseable", "Y");
    }

}
