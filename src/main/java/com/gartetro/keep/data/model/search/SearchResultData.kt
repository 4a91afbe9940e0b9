/*
 * Holds search results with related entities, a backup list and a scroll id; only entities is
 * readable from outside.
 */
package com.gartetro.keep.data.model.search

import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.BaseModel

class SearchResultData : BaseModel() {
    var entities: MutableList<SearchResultEntity>? = null
        private set

    /**
     * Gson reads the JSON key secondSearchEntities into this field.
     */
    @SerializedName("secondSearchEntities")
    private val relatedEntities: MutableList<SearchResultEntity>? = null
    private val scrollId: String? = null
    private val backup: MutableList<SearchResultEntity>? = null
}
