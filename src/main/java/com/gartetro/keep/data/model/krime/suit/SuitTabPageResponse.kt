/*
 * Common response carrying the suit tab page entity as data.
 */
package com.gartetro.keep.data.model.krime.suit

import com.gartetro.keep.data.model.common.CommonResponse

class SuitTabPageResponse : CommonResponse() {
    private var data: SuitTabPageEntity? = null
}
