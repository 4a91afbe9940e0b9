/*
 * One video variant: name, URL and a duration that starts at 0.
 */
package com.gartetro.keep.data.model.course.detail

class VideoEntity {

    val name: String? = null

    val url: String? = null

    val duration: Int = 0
}
