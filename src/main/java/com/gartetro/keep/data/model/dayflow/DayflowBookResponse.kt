/*
 * Extends CommonResponse with a nullable DayflowBookModel payload named data, with no wrapper
 * object around it.
 */
package com.gartetro.keep.data.model.dayflow

import com.gartetro.keep.data.model.common.CommonResponse

class DayflowBookResponse : CommonResponse() {
    private val data: DayflowBookModel? = null
}
