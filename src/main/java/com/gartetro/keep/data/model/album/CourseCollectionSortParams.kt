/*
 * Request body holding one nullable list of plan ids.
 */
package com.gartetro.keep.data.model.album

class CourseCollectionSortParams {
    private val planIds: List<String>? = null
}
