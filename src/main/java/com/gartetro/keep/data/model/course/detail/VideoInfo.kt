/*
 * A video reference with an id, name, thumbnail and schema link.
 */
package com.gartetro.keep.data.model.course.detail

class VideoInfo {

    val videoId: String? = null

    val name: String? = null

    val thumbnail: String? = null

    val schema: String? = null
}
