/*
 * Holds followed hashtag search models together with a lastId string.
 */
package com.gartetro.keep.data.model.social.hashtag

class FollowingHashTag {
    val lastId: String? = null
    val hashtags: List<HashTagSearchModel>? = null
}
