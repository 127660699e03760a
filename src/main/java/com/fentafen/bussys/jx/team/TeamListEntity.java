/*
 * Wraps the team list from the team-name reply; lists starts as an empty ArrayList, so getLists
 * stays non-null unless setLists is passed null.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class TeamListEntity implements JsonAble {


    private List<TeamEntity> lists = new ArrayList<TeamEntity>();

    public TeamListEntity() {
    }

    public List<TeamEntity> getLists() {
        return lists;
    }

    public void setLists(List<TeamEntity> lists) {
        this.lists = lists;
    }
}
