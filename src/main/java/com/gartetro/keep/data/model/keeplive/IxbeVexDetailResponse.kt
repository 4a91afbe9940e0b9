/*
 * Common response that wraps a nullable detail entity as data.
 */
package com.gartetro.keep.data.model.keeplive

import com.gartetro.keep.data.model.common.CommonResponse

class IxbeVexDetailResponse : CommonResponse() {
    var data: IxbeVexDetailEntity? = null
}
