/*
 * Event holding two flags and a start timestamp, all fixed in the constructor and exposed only
 * through getters, since no setters exist.
 */
package com.gartetro.keep.data.event.outdoor;

import java.beans.ConstructorProperties;

public class StopRunEvent {

    private boolean isDropData;

    private boolean isRunAssistantNeeded;

    private long runRecordStartTime;

    /**
     * These names must stay in the same order as the constructor parameters, or bean tooling binds
     * values to the wrong properties.
     */
    @ConstructorProperties({ "isDropData", "isRunAssistantNeeded", "runRecordStartTime" })
    public StopRunEvent(boolean isDropData, boolean isRunAssistantNeeded, long runRecordStartTime) {
        this.isDropData = isDropData;
        this.isRunAssistantNeeded = isRunAssistantNeeded;
        this.runRecordStartTime = runRecordStartTime;
    }

    public boolean isDropData() {
        return isDropData;
    }

    public boolean isRunAssistantNeeded() {
        return isRunAssistantNeeded;
    }

    public long getRunRecordStartTime() {
        return runRecordStartTime;
    }
}
