/*
 * Hot course payload holding a nullable list of SlimCourseData plans.
 */
package com.gartetro.keep.data.model.course

class HotCourseEntity {
    private var plans: List<SlimCourseData>? = null

}
