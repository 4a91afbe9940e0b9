package com.gartetro.keep.data.model.schedule;

import lombok.Data;

/**
 * A workout of an expanded schedule day.
 */
@Data
public class WorkoutEntityInExpandDay {
}
