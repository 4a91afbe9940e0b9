/*
 * Gson-mapped resource for one VLog theme, holding the user, statistics, log data, entries and
 * display configuration. Every field is private, nullable and left null unless the JSON supplies
 * it.
 */
package com.gartetro.keep.data.model.vlog

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.director.Transition
import com.gartetro.keep.data.model.settings.UserEntity
import com.gartetro.keep.data.model.timeline.postentry.PostEntry
import com.gartetro.keep.data.model.vlog.statics.CheckLogStatics
import com.gartetro.keep.data.model.vlog.statics.EntryStatics
import com.gartetro.keep.data.model.vlog.statics.SportStats

/**
 * VLog 主题资源
 */
class VLogResource {
    /**
     * When reading, Gson takes the "user_info" key and falls back to "user"; when writing, it uses
     * "user_info".
     */
    @SerializedName("user_info", alternate = ["user"])
    private val user: UserEntity? = null

    private val checkLogStatics: CheckLogStatics? = null

    private val entryStatics: EntryStatics? = null

    /**
     * Untyped map, so Gson fills nested values with its default types, for example numbers as
     * Double.
     */
    private val log: Map<String, Any>? = null

    /**
     * Holds a list of entries, while entry holds a single one.
     */
    private val entries: List<PostEntry>? = null

    private val entry: PostEntry? = null

    private val resourceCategory: String? = null

    private val sportBaseStats: SportStats? = null

    private val config: ResourceConfig? = null

    private val transitionInfo: Transition? = null
}
