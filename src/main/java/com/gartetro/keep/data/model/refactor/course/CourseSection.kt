/*
 * Names a section of SlimCourseData plans, with a subtitle and a more string.
 */
package com.gartetro.keep.data.model.refactor.course

import com.gartetro.keep.data.model.course.SlimCourseData

class CourseSection {
    private val sectionName: String? = null
    private val plans: MutableList<SlimCourseData>? = null
    private val more: String? = null
    private val subTitle: String? = null
}
