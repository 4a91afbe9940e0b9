/*
 * Lists the home tabs, each pairing the string Gson uses for it through @SerializedName with a
 * training type; toString returns that same string.
 */
package com.gartetro.keep.data.model.outdoor;

import com.google.gson.annotations.SerializedName;

public enum OutdoorHomeTabType {
    /**
     * UNKNOWN has no training type, so trainType is null for it.
     */
    @SerializedName("")
    UNKNOWN("", null),
    @SerializedName("run")
    OUTDOOR_RUN("run", OutdoorTrainType.RUN),
    @SerializedName("indoorRun")
    INDOOR_RUN("indoorRun", OutdoorTrainType.SUB_TREADMILL),
    /**
     * RUN_COURSE and OUTDOOR_RUN share OutdoorTrainType.RUN, so the train type alone cannot tell
     * these two tabs apart.
     */
    @SerializedName("runCourse")
    RUN_COURSE("runCourse", OutdoorTrainType.RUN),
    @SerializedName("cycling")
    CYCLING("cycling", OutdoorTrainType.CYCLE),
    @SerializedName("hiking")
    HIKING("hiking", OutdoorTrainType.HIKE),
    @SerializedName("walking")
    WALKING("walking", OutdoorTrainType.SUB_WALKING),
    @SerializedName("tramping")
    TRAMPING("tramping", OutdoorTrainType.SUB_TRAMPING),
    @SerializedName("climbing")
    CLIMBING("climbing", OutdoorTrainType.SUB_CLIMBING);

    private String type;
    private OutdoorTrainType trainType;

    OutdoorHomeTabType(String type, OutdoorTrainType trainType) {
        this.type = type;
        this.trainType = trainType;
    }

    @Override
    public String toString() {
        return type;
    }
}
