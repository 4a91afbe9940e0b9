package com.gartetro.keep.data.model.music

import com.google.gson.annotations.SerializedName

/**
 * The fields every playlist shape (brief, simple, expanded) shares.
 */
open class BaseMusicListEntity {
    @SerializedName(value = "_id", alternate = ["id"])
    var _id: String? = null
    var title: String? = null
    var subtitle: String? = null
    var mood: String? = null
    var cover: String? = null
    var description: String? = null
}
