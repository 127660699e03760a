/*
 * Reply holding the available booking dates and the student's own bookings. Both lists start
 * empty, so the getters return null only if a setter was given null.
 */
package com.fentafen.bussys.jx.pre;

import com.fentafen.bussys.jx.pre.ask.PreDateEntity;
import com.fentafen.mvc.JsonAble;

import java.util.ArrayList;
import java.util.List;

public class PreMainEntity implements JsonAble{

    private List<PreDateEntity> dates=new ArrayList<PreDateEntity>();
    private List<PrecontractEntity> myPres=new ArrayList<PrecontractEntity>();
    public List<PreDateEntity> getDates() {
        return dates;
    }

    public void setDates(List<PreDateEntity> dates) {
        this.dates = dates;
    }

    public List<PrecontractEntity> getMyPres() {
        return myPres;
    }

    public void setMyPres(List<PrecontractEntity> myPres) {
        this.myPres = myPres;
    }
}
