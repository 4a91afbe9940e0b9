/*
 * Adds the course detail payload to the common response fields; data may be null.
 */
package com.gartetro.keep.data.model.course.detail

import com.gartetro.keep.data.model.common.CommonResponse

class CourseDetailResponse : CommonResponse() {

    val data: CourseDetailEntity? = null
}
