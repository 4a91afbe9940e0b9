/*
 * Wraps a daily workout as base data and runs the shared setup; getCurrStep always returns null
 * here.
 */
package com.gartetro.androidtv.activity.training.core;

import com.gartetro.keep.data.model.home.DailyStep;
import com.gartetro.keep.data.model.home.DailyWorkout;

public class WorkoutBaseDataWrapper extends BaseData {

    public WorkoutBaseDataWrapper(DailyWorkout dailyWorkout){
        this.dailyWorkout = dailyWorkout;
        baseInit();
    }

    @Override
    public DailyStep getCurrStep() {
        return null;
    }
}
