/*
 * Wraps a nullable list of FeedUser entries that stays null until it is set.
 */
package com.gartetro.keep.data.model.timeline.follow

class LiveUserEntity {
    private var users: List<FeedUser>? = null
}
