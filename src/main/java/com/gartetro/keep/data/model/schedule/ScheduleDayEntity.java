/*
 * Describes one day of a schedule: its day number, id, coach guide text and list of workouts.
 */
package com.gartetro.keep.data.model.schedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleDayEntity {

    /**
     * Gson reads and writes this field under the JSON key "day", so renaming the Java field leaves
     * the wire format alone but changing the annotation does not.
     */
    @SerializedName("day")
    private int scheduleDay;

    private String id;

    private String coachGuide;

    private List<ScheduleWorkoutEntity> workouts;

    public List<ScheduleWorkoutEntity> getWorkouts() {
        return workouts;
    }

    public void setWorkouts(List<ScheduleWorkoutEntity> workouts) {
        this.workouts = workouts;
    }

    public String getCoachGuide() {
        return coachGuide;
    }

    public void setCoachGuide(String coachGuide) {
        this.coachGuide = coachGuide;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getScheduleDay() {
        return scheduleDay;
    }

    public void setScheduleDay(int scheduleDay) {
        this.scheduleDay = scheduleDay;
    }
}
