/*
 * Common response whose data is a nullable list of evaluations.
 */
package com.gartetro.keep.data.model.keeplive

import com.gartetro.keep.data.model.common.CommonResponse

class LiveEvaluationResponse : CommonResponse() {
    private var data: List<LiveEvaluationEntity>? = null
}
