package com.fentafen.bussys.bus.gps;

import com.fentafen.net.http.ParamAble;

/**
 * 车辆GPS请求参数.
 */
public class GpsForCarParam implements ParamAble {
}
