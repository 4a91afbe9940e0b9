/*
 * Identifies the klass linked to a course by its id and name.
 */
package com.gartetro.keep.data.model.course.detail

class CourseDetailKlassInfo {

    val id: String? = null

    val name: String? = null
}
