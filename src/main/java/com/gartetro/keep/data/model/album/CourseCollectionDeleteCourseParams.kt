/*
 * Request body carrying one nullable list of plan ids.
 */
package com.gartetro.keep.data.model.album

class CourseCollectionDeleteCourseParams {
    private val planIds: List<String>? = null
}
