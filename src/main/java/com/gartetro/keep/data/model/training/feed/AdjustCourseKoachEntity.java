package com.gartetro.keep.data.model.training.feed;

import lombok.Data;

/**
 * The coach's advice to adjust the course after feedback.
 */
@Data
public class AdjustCourseKoachEntity {
}
