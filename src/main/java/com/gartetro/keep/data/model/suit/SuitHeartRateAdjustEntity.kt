/*
 * Extends CommonResponse with a nullable data field of type SuitAdjustLevelData.
 */
package com.gartetro.keep.data.model.suit

import com.gartetro.keep.data.model.common.CommonResponse
import com.gartetro.keep.data.model.training.feed.SuitAdjustLevelData

class SuitHeartRateAdjustEntity : CommonResponse() {
    var data: SuitAdjustLevelData? = null
}
