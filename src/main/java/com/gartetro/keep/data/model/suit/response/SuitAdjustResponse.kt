/*
 * Response carrying weekly adjustments as a list of AdjustItem, each with a type and three Int
 * levels that default to 0 when unset.
 */
package com.gartetro.keep.data.model.suit.response

import com.gartetro.keep.data.model.common.CommonResponse

class SuitAdjustResponse : CommonResponse() {
    private var data: WeeklyAdjustments? = null

    class WeeklyAdjustments {
        private var adjustItems: List<AdjustItem>? = null
    }

    class AdjustItem {
        private var adjustLevel: Int = 0
        private var afterLevel: Int = 0
        private var beforeLevel: Int = 0
        private var type: String? = null
    }
}
