/*
 * Wraps a list of PredictiveSearchEntity blocks in a CommonResponse.
 */
package com.gartetro.keep.data.model.search

import com.gartetro.keep.data.model.common.CommonResponse

class PredictiveSearchResponse(
    private val data: MutableList<PredictiveSearchEntity>? = null,
) : CommonResponse()
