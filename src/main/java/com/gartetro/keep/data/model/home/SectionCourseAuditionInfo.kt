/*
 * Holds an audition url and its duration, kept as a string.
 */
package com.gartetro.keep.data.model.home

class SectionCourseAuditionInfo {
    val url: String? = null
    val duration: String? = null
}
