/*
 * Response whose payload is a single nullable Int.
 */
package com.gartetro.keep.data.model.community

import com.gartetro.keep.data.model.common.CommonResponse

class RemoveFansEntity : CommonResponse() {
    private var data: Int? = null
}
