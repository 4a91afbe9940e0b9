/*
 * Holds a list of FeedUser entries together with a lastId string.
 */
package com.gartetro.keep.data.model.timeline.follow

import com.gartetro.keep.data.model.BaseModel

class RecommendUserEntity : BaseModel() {
    private var lastId: String? = null
    private var users: List<FeedUser>? = null
}
