/*
 * Response holder for the member list; the list starts empty rather than null, though the setter
 * accepts any list, null included.
 */
package com.fentafen.bussys.jx.team;

import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class TeamMemListEntity implements JsonAble {
    private List<TeamMemEntity> lists=new ArrayList<TeamMemEntity>();

    public List<TeamMemEntity> getLists() {
        return lists;
    }

    public void setLists(List<TeamMemEntity> lists) {
        this.lists = lists;
    }
}
