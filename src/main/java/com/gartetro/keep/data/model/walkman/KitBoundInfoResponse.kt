/*
 * Response wrapper holding one bound-kit record in a private data field.
 */
package com.gartetro.keep.data.model.walkman

import com.gartetro.keep.data.model.common.CommonResponse

/**
 * 硬件绑定状态
 *
 */
class KitBoundInfoResponse : CommonResponse() {
    private var data: KitBoundInfoEntity? = null
}
