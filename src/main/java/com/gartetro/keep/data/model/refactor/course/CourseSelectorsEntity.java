package com.gartetro.keep.data.model.refactor.course;

import com.gartetro.keep.data.model.course.SlimCourseData;

import java.util.List;

import lombok.Data;

/**
 * One page of the courses that the course list's filters pick, and the cursor of the next page.
 */
@Data
public class CourseSelectorsEntity {
    private List<SlimCourseData> courses;
    private String nextCursor;
    private Boolean hasMore;
}
