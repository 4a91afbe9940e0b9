package com.gartetro.keep.data.model.search

import com.gartetro.keep.data.model.common.CommonResponse

/**
 * data defaults to null when the body has no data object.
 */
class SearchAllResponse(
    private val data: SearchAllModel? = null,
) : CommonResponse()
