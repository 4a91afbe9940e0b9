/*
 * Common response whose data holds the wrapped recommended-suit list.
 */
package com.gartetro.keep.data.model.krime.suit

import com.gartetro.keep.data.model.common.CommonResponse

class SuitRecommendResponse : CommonResponse() {
    private var data: HttpSuitRecommendItemWrapper? = null
}
