/*
 * Gson-filled feed card for a dayflow book with its author and per-day image groups, where each
 * MediaItem pairs a day number with a list of image strings.
 */
package com.gartetro.keep.data.model.timeline.feed

import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.dayflow.DayflowBookModel
import com.gartetro.keep.data.model.settings.UserEntity

/**
 * Dayflow model in timeline
 */
class DayflowFeedEntity : BaseModel() {

    var dayflowBook: DayflowBookModel? = null
    var author: UserEntity? = null
    var mediaItems: MutableList<MediaItem>? = null

    class MediaItem {
        var day: Int = 0
        var images: MutableList<String>? = null
    }
}
