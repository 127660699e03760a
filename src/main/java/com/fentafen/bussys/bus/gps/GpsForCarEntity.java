package com.fentafen.bussys.bus.gps;

import com.fentafen.mvc.JsonAble;

/**
 * 车辆GPS响应数据实体.
 */
public class GpsForCarEntity implements JsonAble {
}
