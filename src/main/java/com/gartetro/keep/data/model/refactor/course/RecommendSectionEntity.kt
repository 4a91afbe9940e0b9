/*
 * Names a list of recommended SlimCourseData entries for one section.
 */
package com.gartetro.keep.data.model.refactor.course

import com.gartetro.keep.data.model.course.SlimCourseData

class RecommendSectionEntity {
    private val sectionName: String? = null
    private val recommends: MutableList<SlimCourseData>? = null
}
