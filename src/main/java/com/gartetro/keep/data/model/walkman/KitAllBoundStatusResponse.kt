/*
 * Response wrapper exposing the all-bound kit status data through a read-only public getter.
 */
package com.gartetro.keep.data.model.walkman

import com.gartetro.keep.data.model.common.CommonResponse

/**
 * walkman状态信息
 *
 */
class KitAllBoundStatusResponse : CommonResponse() {
    var data: KitAllBoundStatusData? = null
        private set
}
