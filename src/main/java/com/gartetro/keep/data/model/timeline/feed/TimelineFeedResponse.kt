/*
 * Timeline feed response whose data holds a nullable list of feed items and a nullable lastId
 * string.
 */
package com.gartetro.keep.data.model.timeline.feed

import com.gartetro.keep.data.model.common.CommonResponse

class TimelineFeedResponse : CommonResponse() {

    var data: DataEntity? = null

    class DataEntity {
        var items: MutableList<TimelineFeedItem>? = null
        var lastId: String? = null
    }
}
