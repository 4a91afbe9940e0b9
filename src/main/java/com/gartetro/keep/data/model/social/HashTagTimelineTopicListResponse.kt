/*
 * Wraps a topic list as the data payload of a common response.
 */
package com.gartetro.keep.data.model.social

import com.gartetro.keep.data.model.common.CommonResponse

class HashTagTimelineTopicListResponse : CommonResponse() {
    private val data: HashTagTimelineTopicList? = null
}
