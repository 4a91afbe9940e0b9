/*
 * Wraps a topic detail as the data payload of a common response.
 */
package com.gartetro.keep.data.model.social

import com.gartetro.keep.data.model.common.CommonResponse

class HashTagTimelineTopicDetailResponse : CommonResponse() {
    private val data: HashTagTimelineTopicDetail? = null
}
