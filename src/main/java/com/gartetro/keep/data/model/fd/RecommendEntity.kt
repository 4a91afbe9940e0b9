/*
 * Response subclass whose data field carries one RecommendData, or null.
 */
package com.gartetro.keep.data.model.fd

import com.gartetro.keep.data.model.common.CommonResponse

class RecommendEntity : CommonResponse() {
    val data: RecommendData? = null
}
