/*
 * Wraps a RoteiroDetailData payload in the shared CommonResponse envelope.
 */
package com.gartetro.keep.data.model.roteiro

import com.gartetro.keep.data.model.common.CommonResponse

class RoteiroDetailEntity : CommonResponse() {
    private val data: RoteiroDetailData? = null
}
