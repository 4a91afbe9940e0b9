/*
 * Lists videos, each with a name, id, thumbnail and the schema link it opens.
 */
package com.gartetro.keep.data.model.home

class SectionVideoListInfo {
    class VideoInfo {
        var name: String? = null
        var videoId: String? = null
        var thumbnail: String? = null
        var schema: String? = null
    }

    var videoList: List<VideoInfo>? = null
}
