/*
 * Describes one search result card for any card type: text, icons, verification, prices, follow
 * state, a schema and a free-form payload.
 */
package com.gartetro.keep.data.model.search

import com.gartetro.keep.data.model.BaseModel

class SearchResultCard : BaseModel() {
    private val type: String? = null
    private val id: String? = null
    private val title: String? = null
    private val detailInfoDesc: String? = null
    private val desc: String? = null
    private val index: Int? = null
    private val icon: String? = null
    private val modelUserName: String? = null
    /**
     * Non-null Int defaulting to 0, unlike the nullable index.
     */
    private val userRelation = 0
    private val cover: String? = null
    private val verifiedInfo: String? = null
    private val verifiedIconResourceId: String? = null
    private val verifiedIconResourceIdWithSide: String? = null
    private val schema: String? = null
    /**
     * Values are typed Any, so readers must check each entry's type.
     */
    private val payload: MutableMap<String, Any>? = null
    private val iconDesc: String? = null
    private val showPrice: String? = null
    private val productInfo: ProductInfo? = null
    /**
     * Boolean? so an absent value stays null, distinct from false.
     */
    private val hasFollowed: Boolean? = null
    private val isFromBackUp = false
}
