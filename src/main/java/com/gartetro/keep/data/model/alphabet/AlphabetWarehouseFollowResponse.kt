package com.gartetro.keep.data.model.alphabet

import com.gartetro.keep.data.model.common.CommonResponse

/**
 * Wraps an AlphabetWarehouseFollowData as the data of a CommonResponse.
 */
class AlphabetWarehouseFollowResponse : CommonResponse() {
    private val data: AlphabetWarehouseFollowData? = null
}
