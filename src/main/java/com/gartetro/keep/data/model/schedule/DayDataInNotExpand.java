/*
 * Holds a day's workouts and workout types as string lists with a training-day type, counting
 * workouts by list size, or 0 when the list is null.
 */
package com.gartetro.keep.data.model.schedule;

import java.util.List;

public class DayDataInNotExpand extends BaseDayData {

    private List<String> workouts;
    private String trainingDayType;
    private List<String> workoutsType;

    public List<String> getWorkouts() {
        return workouts;
    }

    public String getTrainingDayType() {
        return trainingDayType;
    }

    public List<String> getWorkoutsType() {
        return workoutsType;
    }

    @Override
    public int getWorkoutCount() {
        return getWorkouts() != null ? getWorkouts().size() : 0;
    }
}
