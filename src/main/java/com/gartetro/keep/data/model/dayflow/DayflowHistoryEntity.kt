/*
 * Pairs a dayflow book with its list of feed media items; both may be null.
 */
package com.gartetro.keep.data.model.dayflow

import com.gartetro.keep.data.model.timeline.feed.DayflowFeedEntity

class DayflowHistoryEntity(
        private val dayflowBook: DayflowBookModel? = null,
        private val mediaItems: List<DayflowFeedEntity.MediaItem>? = null
) {
}
