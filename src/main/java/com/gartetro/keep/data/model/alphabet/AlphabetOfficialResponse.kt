/*
 * Wraps an AlphabetOfficialEntity as the data of a CommonResponse.
 */
package com.gartetro.keep.data.model.alphabet

import com.gartetro.keep.data.model.common.CommonResponse

/**
 * 键盘页官方内容推荐接口返回
 */
class AlphabetOfficialResponse : CommonResponse() {
    private val data: AlphabetOfficialEntity? = null
}
