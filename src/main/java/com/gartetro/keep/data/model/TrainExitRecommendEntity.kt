/*
 * Defines a response type whose data is a nullable list of recommendations. Each one pairs a title
 * and a subtitle with a nullable SlimCourseData plan, and every field is private and null by
 * default.
 */
package com.gartetro.keep.data.model

import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.course.SlimCourseData

class TrainExitRecommendEntity : CommonResponse() {
    private val data: List<TrainExitRecommendDataEntity?>? = null

    class TrainExitRecommendDataEntity {
        private val title: String? = null
        private val subTitle: String? = null
        private val litePlan: SlimCourseData? = null
    }
}
