/*
 * Pairs one DayflowBookModel with its list of DayflowFeedEntity media items.
 */
package com.gartetro.keep.data.model.profile

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.dayflow.DayflowBookModel
import com.gartetro.keep.data.model.timeline.feed.DayflowFeedEntity

class DayflowItemData {
    /**
     * The JSON key is dayflowBook, not the field name dayflow.
     */
    @SerializedName("dayflowBook")
    private var dayflow: DayflowBookModel? = null
    private var mediaItems: List<DayflowFeedEntity.MediaItem>? = null
}
