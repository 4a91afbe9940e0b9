/*
 * Wraps a PlanSplitPopDataEntity in the shared response type; data may be null.
 */
package com.gartetro.keep.data.model.training

import com.gartetro.keep.data.model.common.CommonResponse

class PlanSplitPopDataResponse : CommonResponse() {
    private var data: PlanSplitPopDataEntity? = null
}
