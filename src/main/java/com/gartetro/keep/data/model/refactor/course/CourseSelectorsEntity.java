package com.gartetro.keep.data.model.refactor.course;

import lombok.Data;

/**
 * The filters of the course list.
 */
@Data
public class CourseSelectorsEntity {
}
