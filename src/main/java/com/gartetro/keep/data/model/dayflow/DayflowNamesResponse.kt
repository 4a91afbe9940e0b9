/*
 * Extends CommonResponse with a nullable DayflowNameEntity payload named data.
 */
package com.gartetro.keep.data.model.dayflow

import com.gartetro.keep.data.model.common.CommonResponse

class DayflowNamesResponse : CommonResponse() {
    private val data: DayflowNameEntity? = null
}
