/*
 * Extends CommonResponse with a nullable DayflowBookRecreateData payload named data.
 */
package com.gartetro.keep.data.model.dayflow

import com.gartetro.keep.data.model.common.CommonResponse

class DayflowBookRecreateResponse : CommonResponse() {
    private val data: DayflowBookRecreateData? = null
}
