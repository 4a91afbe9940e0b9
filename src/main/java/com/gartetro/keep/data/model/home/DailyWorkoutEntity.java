/*
 * Carries a DailyWorkout payload with the inherited CommonResponse fields, and callSuper makes
 * Lombok's equals and hashCode include those inherited fields.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Store the data of daily workout
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class DailyWorkoutEntity extends CommonResponse implements Serializable {
    private DailyWorkout data;

    /**
     * Lombok's generated equals calls this on the other object before comparing fields.
     */
    @Override
    public boolean canEqual(Object other) {
        return other instanceof DailyWorkoutEntity;
    }
}
