/*
 * Course description text, paired with an optional URL to jump to.
 */
package com.gartetro.keep.data.model.course.detail

class CourseSectionDescInfo {

    private val detail: String? = null

    private val detailSkipUrl: String? = null
}
