/*
 * Nested data holder: a topic detail keeps an optional list of topic items, and each item groups
 * one hashtag model with its post entries, an integer mark and a pattern string.
 */
package com.gartetro.keep.data.model.social

import com.gartetro.keep.data.model.social.hashtag.HashTagSearchModel
import com.gartetro.keep.data.model.timeline.postentry.PostEntry

class HashTagTimelineTopicDetail {
    private val items: MutableList<TopicItem>? = null

    class TopicItem {
        private val hashtag: HashTagSearchModel? = null
        private val entries: MutableList<PostEntry>? = null
        private val hashtagMark: Int = 0
        private val pattern: String? = null
    }
}
