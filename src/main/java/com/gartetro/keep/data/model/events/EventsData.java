package com.gartetro.keep.data.model.events;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * An event the user joined.
 */
@Data
public class EventsData {

    /**
     * The goal of an event; the same strings as OutdoorGoalType.
     */
    public enum GoalType {
        @SerializedName("casual")
        CASUAL,
        @SerializedName("distance")
        DISTANCE,
        @SerializedName("duration")
        DURATION
    }
}
