package com.gartetro.keep.data.model.schedule;

import lombok.Data;

/**
 * A workout of a schedule day.
 */
@Data
public class ScheduleWorkoutEntity {
}
