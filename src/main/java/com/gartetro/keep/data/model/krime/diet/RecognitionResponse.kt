/*
 * Response wrapper whose private read-only data is a nullable list of RecommendFood.
 */
package com.gartetro.keep.data.model.krime.diet

import com.gartetro.keep.data.model.common.CommonResponse

class RecognitionResponse : CommonResponse() {
    private val data : List<RecommendFood>? = null
}
