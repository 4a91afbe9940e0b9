/*
 * Extends CommonResponse with a nullable DayflowBookDetailInfoData payload named data.
 */
package com.gartetro.keep.data.model.dayflow

import com.gartetro.keep.data.model.common.CommonResponse

class DayflowBookDetailInfoResponse : CommonResponse() {
    private val data: DayflowBookDetailInfoData? = null
}
