/*
 * Serializable query for a category list, holding tags, a leaf value, a category id and a search
 * type.
 */
package com.gartetro.keep.data.model.store

import java.io.Serializable

class GoodsCategoryListRequest : Serializable {
    var tagList: List<Int>? = null
    var leaf = 0
    var cateId: String? = null
    var searchType = 0
}
