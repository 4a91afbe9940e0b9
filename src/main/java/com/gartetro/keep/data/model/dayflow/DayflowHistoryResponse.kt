/*
 * Extends CommonResponse with a nullable DayflowHistoryData payload that is passed in through the
 * constructor.
 */
package com.gartetro.keep.data.model.dayflow

import com.gartetro.keep.data.model.common.CommonResponse

class DayflowHistoryResponse(
        private val data: DayflowHistoryData? = null
) : CommonResponse()
