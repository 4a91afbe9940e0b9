/*
 * Pairs an achievement name with an AchievementType group; Gson maps each constant from its
 * camelCase wire name.
 */
package com.gartetro.keep.data.persistence.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class AchievementInfo {

    public enum AchievementType {
        /**
         * Wire names differ from constant names, e.g. "cycMaxDuration" becomes CYCLE_MAX_DURATION.
         */
        @SerializedName("runMaxDuration")
        RUN_MAX_DURATION,
        @SerializedName("runMaxPace")
        RUN_MAX_PACE,
        @SerializedName("cycMaxDuration")
        CYCLE_MAX_DURATION,
        @SerializedName("hikMaxDuration")
        HIKE_MAX_DURATION,
        @SerializedName("hikMaxStep")
        HIKE_MAX_STEP
    }

    private String name;
    private AchievementType groupName;
}
