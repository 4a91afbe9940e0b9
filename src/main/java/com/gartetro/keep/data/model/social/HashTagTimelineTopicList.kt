/*
 * Holds an optional list of hashtag classifications, each an id and name pair.
 */
package com.gartetro.keep.data.model.social

class HashTagTimelineTopicList {
    private val hashTagClassifies: MutableList<HashtagClassify>? = null
}
