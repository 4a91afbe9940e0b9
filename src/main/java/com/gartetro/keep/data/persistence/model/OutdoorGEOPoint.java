/*
 * Extends OutdoorBasePoint with position, altitude, speed, bearing, accuracy radius and labels;
 * Lombok @Getter adds read accessors for these new fields only, with no setters.
 */
package com.gartetro.keep.data.persistence.model;

import lombok.Getter;

/**
 * 位置信息
 */
@Getter
public class OutdoorGEOPoint extends OutdoorBasePoint {

    private double latitude;
    private double longitude;
    private double altitude;
    private float speed;
    /**
     * 方向
     */
    private float bearing;
    /**
     * 经纬度精度半径 单位：米
     */
    private float accuracyRadius;
    /**
     * 定位与GPS类型判断   目前支持三种状态：当未录制的时候,以GPS的方式录制     当选择跑步训练时,为纯GPS定位录制 当选择预览view的时候：为Map+GPS   所以会有蓝色背景和红色路线
     */
    private int locationType;

    /**
     * 处理标识
     */
    private int processLabel;
}
