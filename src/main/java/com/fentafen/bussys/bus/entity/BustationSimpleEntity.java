package com.fentafen.bussys.bus.entity;

import com.fentafen.bussys.bus.map.GeoSearchEntity;

/**
 * A stop of the getStations reply as read through ServiceResponse.
 */
public class BustationSimpleEntity extends GeoSearchEntity {
}
