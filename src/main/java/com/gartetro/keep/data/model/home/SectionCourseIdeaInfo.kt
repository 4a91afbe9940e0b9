/*
 * Holds a url and title; width and height are private and default to zero.
 */
package com.gartetro.keep.data.model.home

class SectionCourseIdeaInfo {
    private val height: Int = 0
    val url: String? = null
    private val width: Int = 0
    val title: String? = null
}
