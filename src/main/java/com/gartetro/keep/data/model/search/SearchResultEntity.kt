/*
 * Describes one search result entity, with fields covering users, courses, products and videos.
 * The properties with public getters and private setters (id, name, shortDesc, type, photo,
 * schema, descLabels, entityType and planApplyMode) can be read by other classes but not
 * reassigned. All remaining fields stay private.
 */
package com.gartetro.keep.data.model.search

import com.google.gson.annotations.Expose
import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.androidtv.TvDescLabelEntity

class SearchResultEntity : BaseModel() {
    var id: String? = null
        private set

    var name: String? = null
        private set
    private val desc: String? = null
    var shortDesc: String? = null
        private set
    private val avatar: String? = null
    private val modelUserName: String? = null
    private val modelUserAvatar: String? = null
    private val fans = 0
    private val entries = 0

    /**
     * Expose with both flags false takes effect only in a Gson built to exclude fields without
     * Expose; a default Gson ignores it.
     */
    @Expose(serialize = false, deserialize = false)
    private val trackType: String? = null
    private val activities: MutableList<String>? = null

    private val videos: MutableList<Video>? = null

    var type: String? = null
        private set
    private val relation = 0
    private val verifiedIconResourceId: String? = null
    private val verifiedIconResourceIdWithSide: String? = null
    private val verifiedInfo: String? = null
    var photo: String? = null
        private set
    private val version = 0
    var schema: String? = null
        private set
    private val isFromBackUp = false
    private val hasPlus = false
    /**
     * Reuses CourseLabelEntity, so each label carries its own text and background colors.
     */
    private val labels: MutableList<CourseLabelEntity>? = null
    private val matchedFields: MutableList<String>? = null
    private val username: String? = null
    private val productType: String? = null
    private val fansAndEntries: String? = null
    private val memberStatus = 0
    private val productInfo: ProductInfo? = null
    private val showPrice: String? = null
    private val oldPrice: String? = null
    private val payload: MutableMap<String, Any>? = null

    private val official = false
    var descLabels: MutableList<TvDescLabelEntity>? = null
        private set

    var entityType: String? = null
        private set

    /**
     * Non-null Int defaulting to 0, readable outside but assignable only inside this class.
     */
    var planApplyMode = 0
        private set

    /**
     * Holds a thumbnail and a gender per video; as a nested class it needs no outer instance.
     */
    class Video : BaseModel() {
        private val thumbnail: String? = null
        private val gender: String? = null
    }
}
