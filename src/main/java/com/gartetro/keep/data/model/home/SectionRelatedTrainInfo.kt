/*
 * Holds the SlimCourseData list of related courses, null until assigned.
 */
package com.gartetro.keep.data.model.home

import com.gartetro.keep.data.model.course.SlimCourseData

class SectionRelatedTrainInfo {
    /**
     * 相关课程
     */
    var recommendPlans: List<SlimCourseData>? = null
}
