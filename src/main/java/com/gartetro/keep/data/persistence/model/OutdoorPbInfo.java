/*
 * Records a new personal best as a MileStone kind plus the previous value; the int constants give
 * race distances in metres that match the distance-based milestones.
 */
package com.gartetro.keep.data.persistence.model;

import com.google.gson.annotations.SerializedName;

/**
 * 新增个人最佳记录(纪录)
 */
public class OutdoorPbInfo {
    @SuppressWarnings("WeakerAccess")
    // 5千米
    public static final int FIVE_KM = 5000;
    @SuppressWarnings("WeakerAccess")
    // 10千米
    public static final int TEN_KM = 10000;
    @SuppressWarnings("WeakerAccess")
    // 半程马拉松
    public static final int HALF_MARATHON = 21098;
    @SuppressWarnings("WeakerAccess")
    // 马拉松
    public static final int MARATHON = 42195;

    public enum MileStone {
        /**
         * Gson reads e.g. "min5kmDuration" into MIN_FIVE_KM_DURATION.
         */
        @SerializedName("maxSteps")
        MAX_STEPS,
        @SerializedName("maxDistance")
        MAX_DISTANCE,
        @SerializedName("maxDuration")
        MAX_DURATION,
        @SerializedName("min5kmDuration")
        MIN_FIVE_KM_DURATION,
        @SerializedName("min10kmDuration")
        MIN_TEN_KM_DURATION,
        @SerializedName("minHalfMarathonDuration")
        MIN_HALF_MARATHON_DURATION,
        @SerializedName("minMarathonDuration")
        MIN_MARATHON_DURATION
    }

    private MileStone mileStone;

    //历史的Value
    private int preValue;

}
