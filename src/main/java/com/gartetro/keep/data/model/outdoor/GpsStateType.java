/*
 * Links each GPS state to an Android string resource id, which getValue returns.
 */
package com.gartetro.keep.data.model.outdoor;

import com.gartetro.keep.data.R;

/**
 * Description: GPS状态
 */

public enum GpsStateType {

    //未启动
    NOT_ENABLED(R.string.gps_state_0),

    //正常
    NORMAL(R.string.gps_state_1),

    //优
    GOOD(R.string.gps_state_2),

    //差
    BAD(R.string.gps_state_3),

    //搜索中
    SEARCHING(R.string.gps_state_4);


    /**
     * Holds a string resource id rather than a numeric state code; resolve it through resources to
     * get the display text.
     */
    private int value;

    GpsStateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
