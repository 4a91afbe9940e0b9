/*
 * Holds user search results with a total count and a scroll id.
 */
package com.gartetro.keep.data.model.search

import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.settings.UserEntity

class SearchUserResponse(
    private val totalCount: Int = 0,
    private var scrollId: String? = null,
    data: List<UserEntity>? = null,
) : CommonResponse() {
    /**
     * Stores the plain constructor argument data in a private mutable property.
     */
    private var data: List<UserEntity>? = data
}
