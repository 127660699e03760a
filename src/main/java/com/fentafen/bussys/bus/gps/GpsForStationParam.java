package com.fentafen.bussys.bus.gps;

import com.fentafen.net.http.ParamAble;

/**
 * 轮询站点车辆GPS请求参数.
 */
public class GpsForStationParam implements ParamAble {
}
