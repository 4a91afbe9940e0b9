/*
 * Describes one home feed item: id, title, pictures, paid type, rating, counts, model and schema.
 */
package com.gartetro.keep.data.model.home

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.course.ModelEntity

class HomeItemEntity {
    var id: String? = null
    /**
     * Gson fills title from either the title key or the name key.
     */
    @SerializedName(value = "title", alternate = ["name"])
    val title: String? = null
    val picture: String? = null
    val pioneer: Int = 0
    val reason: String? = null
    val paidType: String? = null
    val adaptPicture: String? = null
    val cornerMark: String? = null
    val authorId: String? = null
    val category: String? = null
    /**
     * Gson also accepts averageDuration for itemValue, which stays null when neither key is
     * present.
     */
    @SerializedName(value = "itemValue", alternate = ["averageDuration"])
    val itemValue: Int? = null
    /**
     * Gson also accepts the difficulty key for rating, which defaults to 0.
     */
    @SerializedName(value = "rating", alternate = ["difficulty"])
    val rating: Int = 0
    val finishedCount: Int = 0
    val description: String? = null
    val model: ModelEntity? = null
    val backgroundPic: String? = null
    val text: String? = null
    val itemSchema: String? = null
    val imageAve: String? = null
    val planInfoVideo: Boolean = false
    val official: Boolean = false
    val hasPlus: Boolean = false
}
