/*
 * Gson-filled recommended training plan card holding a video cover, a video and plan metadata such
 * as difficulty, price and workout ids.
 */
package com.gartetro.keep.data.model.timeline.feed

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.util.Size

class RecommendPlanEntity {

    /**
     * The JSON keys thumbnail and thumbnailSize fill the two video cover fields, while all other
     * fields use their own names.
     */
    @SerializedName("thumbnail")
    var videoCover: String? = null

    @SerializedName("thumbnailSize")
    var videoCoverSize: Size? = null
    var video: String? = null
    var videoSize: Size? = null
    var videoTime: Int = 0
    var schema: String? = null
    var paidType: String? = null
    var category: String? = null
    var difficulty: Int = 0
    var price: Int = 0
    var pioneer: Int = 0
    var authorId: String? = null
    var title: String? = null
    var recommendation: String? = null
    /**
     * The type is inferred as Boolean, and the value stays false when the key is absent.
     */
    var official = false
    var id: String? = null
    var averageDuration: Int = 0
    var authorName: String? = null
    var photo: String? = null
    var workoutIds: MutableList<String>? = null
}
