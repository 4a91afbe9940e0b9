/*
 * Wraps a list of SearchHotWordModel entries in a CommonResponse.
 */
package com.gartetro.keep.data.model.search

import com.gartetro.keep.data.model.common.CommonResponse

class SearchHotWordResponse(
    private val data: MutableList<SearchHotWordModel>? = null,
) : CommonResponse()
