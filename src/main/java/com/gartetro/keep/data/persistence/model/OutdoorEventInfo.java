/*
 * Links a workout to an event and event item, with its goal type, current progress and associated
 * audio and map ids.
 */
package com.gartetro.keep.data.persistence.model;

import com.gartetro.keep.data.model.events.EventsData;

@SuppressWarnings("unused")
public class OutdoorEventInfo {
    private String eventId;
    private String eventName;
    private String eventThemeId;
    private EventsData.GoalType goalType;
    private String eventItemId;
    private String eventItemName;
    private int currentProgress;
    private String audioEggId;
    private String mapboxId;
}
