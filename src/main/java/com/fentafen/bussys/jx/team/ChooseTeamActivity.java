/*
 * Screen with no behaviour of its own: onCreate only defers to YiduActivity and sets no layout.
 */
package com.fentafen.bussys.jx.team;

import android.os.Bundle;

import com.fentafen.os.activity.YiduActivity;

/**
 * 团队选择
 */

public class ChooseTeamActivity extends YiduActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
