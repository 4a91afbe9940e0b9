/*
 * Immutable holder for one workout id string, set by the constructor and never changed.
 */
package com.gartetro.androidtv.activity.main.event;

public class RefreshMainDataEvent {
    private final String workoutId;

    public RefreshMainDataEvent(String workoutId) {
        this.workoutId = workoutId;
    }

    public String getWorkoutId() {
        return workoutId;
    }
}
