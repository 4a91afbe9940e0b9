/*
 * Wraps an AlphabetTopicData as the data of a CommonResponse.
 */
package com.gartetro.keep.data.model.alphabet

import com.gartetro.keep.data.model.common.CommonResponse

/**
 * 键盘页话题接口返回
 */
class AlphabetTopicResponse : CommonResponse() {
    private val data: AlphabetTopicData? = null
}
