package com.gartetro.keep.data.model.music

import com.google.gson.annotations.SerializedName

/**
 * Playlist record with an order, flags and an embedded brief song list; every field is private and
 * has no accessor here.
 */
class Playlist {

    /**
     * Written as _id on serialization; id is accepted only when parsing.
     */
    @SerializedName(value = "_id", alternate = ["id"])
    private var id: String? = null
    private var title: String? = null
    private var subtitle: String? = null
    private var cover: String? = null
    private var schema: String? = null
    private var order: Int = 0
    private var newOnline: Boolean = false

    private var paceBenchmark: Int = 0
    private var musicBriefList: List<MusicEntity>? = null
    private var style: String? = null
    private var description: String? = null
}
