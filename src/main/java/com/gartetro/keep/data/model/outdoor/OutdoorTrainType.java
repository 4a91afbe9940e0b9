/*
 * Enumerates training types as base kinds (run, cycling, hiking) and sub kinds, each carrying a
 * work-type string that is also its Gson name and its toString. A type can be read back from its
 * ordinal or its string, and the is-predicates group sub kinds under a base kind. getBaseWorkType
 * and getSubWorkType use those groups to split a type into two strings, and fromWorkTypes maps
 * such a pair to a type, preferring the sub string.
 */
package com.gartetro.keep.data.model.outdoor;

import com.google.gson.annotations.SerializedName;

public enum OutdoorTrainType {
    @SerializedName("")
    UNKNOWN(""),
    // 一级无
    @SerializedName("run")
    RUN("run"),
    // 一级无
    @SerializedName("cycling")
    CYCLE("cycling"),
    // 一级为徒步
    @SerializedName("hiking")
    HIKE("hiking"),
    // 以下为二级
    @SerializedName("treadmill")
    SUB_TREADMILL("treadmill"),
    @SerializedName("outdoorrunning")
    SUB_OUTDOOR_RUNNING("outdoorrunning"),
    @SerializedName("treadmillInterval")
    SUB_TREADMILL_INTERVAL("treadmillInterval"),
    @SerializedName("walking")
    SUB_WALKING("walking"),
    @SerializedName("tramping")
    SUB_TRAMPING("tramping"),
    @SerializedName("climbing")
    SUB_CLIMBING("climbing");

    private String workType;

    OutdoorTrainType(String workType) {
        this.workType = workType;
    }

    /**
     * The type stored as its ordinal; an ordinal out of range gives UNKNOWN.
     */
    public static OutdoorTrainType getOutdoorTrainTypeWithOrdinal(int ordinal) {
        // With ten constants the valid range is 0 to 9, and -1 or 10 gives UNKNOWN. Since stored
        // ordinals index values(), inserting or reordering constants changes what saved numbers
        // mean.
        return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : UNKNOWN;
    }

    /**
     * Scans constants in declaration order with a case-insensitive match, so "Cycling" gives
     * CYCLE, and null or an unmatched string falls through to UNKNOWN.
     */
    public static OutdoorTrainType fromWorkType(String workType) {
        for (OutdoorTrainType outdoorTrainType : values()) {
            if (outdoorTrainType.getWorkType().equalsIgnoreCase(workType)) {
                return outdoorTrainType;
            }
        }
        return OutdoorTrainType.UNKNOWN;
    }

    /**
     * Tries the sub string first and falls back to the base one only when the sub string is
     * unknown. ("run", "treadmill") gives SUB_TREADMILL, while ("hiking", "normal") gives HIKE
     * because "normal" matches no constant.
     */
    public static OutdoorTrainType fromWorkTypes(String baseWorkType, String subWorkType) {
        OutdoorTrainType trainType = OutdoorTrainType.fromWorkType(subWorkType);
        if (trainType != UNKNOWN) {
            return trainType;
        }
        return OutdoorTrainType.fromWorkType(baseWorkType);
    }

    /**
     * Maps a type to its group's base string, for example SUB_WALKING to "hiking"; UNKNOWN is the
     * only type in no group and returns its own string.
     */
    public String getBaseWorkType() {
        if (this.isRunLike()) {
            return RUN.workType;
        }
        if (this.isCycle()) {
            return CYCLE.workType;
        }
        if (this.isHikeLike()) {
            return HIKE.workType;
        }
        return UNKNOWN.workType;
    }

    /**
     * Both treadmill types give "treadmill", and HIKE and every non-hiking type other than
     * treadmills give "normal". The other hiking types give their own string, such as SUB_CLIMBING
     * giving "climbing".
     */
    public String getSubWorkType() {
        if (this.isTreadmill()) {
            return SUB_TREADMILL.workType;
        }

        if (this.isHikeLike()) {
            return this.ordinal() != HIKE.ordinal() ? workType : "normal";
        }
        return "normal";
    }

    public String getWorkType() {
        return workType;
    }

    public boolean isCycle() {
        return this.ordinal() == CYCLE.ordinal();
    }

    public boolean isHikeLike() {
        return this.ordinal() == HIKE.ordinal() ||
                this.ordinal() == SUB_WALKING.ordinal() ||
                this.ordinal() == SUB_TRAMPING.ordinal() ||
                this.ordinal() == SUB_CLIMBING.ordinal()
                ;
    }

    /**
     * SUB_OUTDOOR_RUNNING counts as run-like but not treadmill, so its sub string is "normal".
     */
    public boolean isRunLike() {
        return this.ordinal() == RUN.ordinal() ||
                this.ordinal() == SUB_TREADMILL.ordinal() ||
                this.ordinal() == SUB_OUTDOOR_RUNNING.ordinal() ||
                this.ordinal() == SUB_TREADMILL_INTERVAL.ordinal();
    }

    public boolean isTreadmill() {
        return this.ordinal() == SUB_TREADMILL.ordinal() ||
                this.ordinal() == SUB_TREADMILL_INTERVAL.ordinal() ;
    }

    @Override
    public String toString() {
        return workType;
    }
}
