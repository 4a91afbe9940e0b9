/*
 * Wraps an AlphabetTermInfo as the data of a CommonResponse.
 */
package com.gartetro.keep.data.model.alphabet

import com.gartetro.keep.data.model.common.CommonResponse

/**
 * 提词器搜索页品类详情接口返回
 */

class AlphabetTermInfoResponse : CommonResponse() {
    private val data: AlphabetTermInfo? = null
}
