/*
 * Response wrapper that adds a nullable AlphabetWarehouseData payload to CommonResponse.
 */
package com.gartetro.keep.data.model.alphabet

import com.gartetro.keep.data.model.common.CommonResponse

class AlphabetWarehouseResponse : CommonResponse() {
    val data: AlphabetWarehouseData? = null
}
