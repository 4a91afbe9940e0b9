/*
 * Request body pairing a collection name with a list of plan ids.
 */
package com.gartetro.keep.data.model.album

class CourseCollectionCreateParams {
    private val name: String? = null
    private val planIds: List<String>? = null
}
