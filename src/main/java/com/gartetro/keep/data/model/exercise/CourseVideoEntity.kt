/*
 * Wraps a course video's id, name, description and picture, all nullable, as the data of a
 * CommonResponse subclass.
 */
package com.gartetro.keep.data.model.exercise

import com.gartetro.keep.data.model.common.CommonResponse

class CourseVideoEntity : CommonResponse() {

    val data: VideoData? = null

    class VideoData : PreviewTransformData {
        val id: String? = null

        val name: String? = null

        val description: String? = null

        val picture: String? = null
    }
}
