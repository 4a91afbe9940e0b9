/*
 * Holds a section header's name and description plus detail text; the info video, picture and
 * detail skip url are private.
 */
package com.gartetro.keep.data.model.home

import com.gartetro.keep.data.model.course.CourseResourceEntity

class SectionHeadInfo {
    val name: String? = null

    val description: String? = null

    private val infoVideo: CourseResourceEntity? = null
    private val picture: String? = null
    val detail: SectionInfoVideoDetail? = null

    class SectionInfoVideoDetail {
        val detail: String? = null

        private val detailSkipUrl: String? = null

    }
}
