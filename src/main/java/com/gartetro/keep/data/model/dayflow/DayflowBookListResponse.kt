/*
 * Extends CommonResponse with a nullable DayflowBookListData payload named data.
 */
package com.gartetro.keep.data.model.dayflow

import com.gartetro.keep.data.model.common.CommonResponse

class DayflowBookListResponse : CommonResponse() {
    private val data: DayflowBookListData? = null
}
