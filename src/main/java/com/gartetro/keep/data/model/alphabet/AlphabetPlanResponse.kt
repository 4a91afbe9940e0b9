/*
 * Wraps an AlphabetPlanEntity as the data of a CommonResponse.
 */
package com.gartetro.keep.data.model.alphabet

import com.gartetro.keep.data.model.common.CommonResponse

/**
 * 键盘页课程接口返回
 */
class AlphabetPlanResponse : CommonResponse() {
    private val data: AlphabetPlanEntity? = null
}
