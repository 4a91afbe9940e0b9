/*
 * Simple holder for a location fix: latitude, longitude, accuracy and an error code, all zero by
 * default.
 */
package com.gartetro.keep.data.model.cityinfo;

import lombok.Data;

@Data
public class SimpleLocationInfo {

    public double latitude; //纬度

    public double longitude; //经度

    public float accuracy; //精度

    public int errorCode; //错误码
}
