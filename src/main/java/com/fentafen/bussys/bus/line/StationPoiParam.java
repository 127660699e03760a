package com.fentafen.bussys.bus.line;

import com.fentafen.net.http.ParamAble;

/**
 * 站点位置请求参数.
 */
public class StationPoiParam implements ParamAble {
}
