/*
 * Recommendation section: a schema link and the recommended plans in their slim course form.
 */
package com.gartetro.keep.data.model.course.detail

import com.gartetro.keep.data.model.course.SlimCourseData

/**
 * @description: 推荐计划  "recommendation" type的section
 */
class CourseSectionRecommendCoursesEntity : BaseSectionDetailEntity() {

    val schema: String? = null

    val recommendPlans: List<SlimCourseData>? = null
}
