package com.gartetro.keep.data.model.music

import com.google.gson.annotations.SerializedName

/**
 * Song record that keeps its bpm value as a string; every field is private.
 */
class OnlineBpmMusic {

    /**
     * Accepts _id or id, the reverse of the primary and alternate names on MusicEntity.
     */
    @SerializedName(value = "_id", alternate = ["id"])
    private var id: String? = null

    private var name: String? = null

    private var url: String? = null

    private var subtype: String? = null

    private var bpm: String? = null
}
