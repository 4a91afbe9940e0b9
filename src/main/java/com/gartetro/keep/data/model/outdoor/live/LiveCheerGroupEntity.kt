/*
 * Live cheer data for one session: a like count and the cheer entries.
 */
package com.gartetro.keep.data.model.outdoor.live

class LiveCheerGroupEntity {
    var sessionId: String? = null
    var likedCount: Int? = null
    var likeWall: List<LiveCheerGroup>? = null
}
