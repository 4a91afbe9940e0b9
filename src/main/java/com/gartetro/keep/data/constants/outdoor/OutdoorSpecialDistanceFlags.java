/*
 * Integer flags for points at special distances: 1 for kilometre, 2 for marathon.
 */
package com.gartetro.keep.data.constants.outdoor;

/**
 * 特殊距离的flag
 */

public class OutdoorSpecialDistanceFlags {
    public static final int SPECIAL_POINT_KM_FLAG = 1;
    public static final int SPECIAL_POINT_MARATHON_FLAG = 2;


    private OutdoorSpecialDistanceFlags() {
    }

}
