/*
 * HTTP request that sends a PreMainParam to the "getPreMainInfo" path under the "jx/" module, with
 * the reply read into a new PreMainEntity.
 */
package com.fentafen.bussys.jx.pre;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

public class PreMainAsk extends HttpService<PreMainParam,PreMainEntity> {


    protected PreMainAsk(Mvc.OnAskResponse response) {
        super(response);
    }


    @Override
    public void bindPath() {
        path = "getPreMainInfo";
    }

    @Override
    public PreMainEntity newEntity() {
        return new PreMainEntity();
    }

    @Override
    public void bindBaseDomianModule() {
        baseDomianModule = "jx/";
    }

}
