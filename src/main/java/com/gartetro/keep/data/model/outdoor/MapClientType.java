package com.gartetro.keep.data.model.outdoor;

/**
 * 地图引擎ClientType
 *
 */
public enum  MapClientType {
    /**
     * 高德地图
     */
    AMap,

    /**
     * mapbox地图
     */
    MapBox,

    /**
     * ROUTE直接规划线路
     */
    RouteMap;
}
