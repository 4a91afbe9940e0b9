/*
 * Response payload listing workout and plan id pairs, one entry per workout.
 */
package com.gartetro.keep.data.model.suit;

import java.util.List;

public class SuitWorkoutInfoEntity {
    private List<WorkoutsInfoEntity> workouts;

    public static class WorkoutsInfoEntity {
        private String workoutId;
        private String planId;
    }
}
