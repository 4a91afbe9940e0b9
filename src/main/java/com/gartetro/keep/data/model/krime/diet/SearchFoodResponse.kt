/*
 * Response wrapper holding a private nullable RecommendFood list, the same shape as
 * RecognitionResponse.
 */
package com.gartetro.keep.data.model.krime.diet

import com.gartetro.keep.data.model.common.CommonResponse

class SearchFoodResponse : CommonResponse() {
    private val data: List<RecommendFood>? = null
}
