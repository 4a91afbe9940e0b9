/*
 * Request body with a name and an id, both nullable strings.
 */
package com.gartetro.keep.data.model.album

class CourseCollectionRenameParams {
    private val name: String? = null
    private val id: String? = null
}
