/*
 * Holds one article as Gson fills it from JSON: text, media, author, hashtags and counters for
 * likes, favorites, comments and views, with Boolean flags for the current user's state as sent.
 */
package com.gartetro.keep.data.model.timeline.article

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.settings.UserEntity
import com.gartetro.keep.data.model.timeline.postentry.TimelineCommentInfo

class Article : BaseModel() {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var html: String? = null
    var source: String? = null
    var schema: String? = null
    var photo: String? = null
    var tinyPhoto: String? = null // Article List 小图
    var author: UserEntity? = null
    var hashtags: MutableList<String>? = null
    /**
     * The JSON key publishedTimeMillis fills this field, and it stays 0 when the key is absent.
     */
    @SerializedName("publishedTimeMillis")
    var publishedTimeMs: Long = 0
    var likes: Int = 0
    var hasLiked: Boolean = false
    var favoriteCount: Int = 0
    var hasFavorited: Boolean = false
    var comments: Int = 0
    var sampleComments: List<TimelineCommentInfo>? = null
    var viewCount: Int = 0
    var relation: Int = 0
    var reason: String? = null
}
