package com.fentafen.bussys.bus.map;

import com.fentafen.bussys.bus.entity.PoiEntity;

/**
 * A stop near a point (element of getStations): busStationId, busStationName, lat, lon (WGS84), as
 * in PoiEntity.
 */
public class GeoSearchEntity extends PoiEntity {
}
