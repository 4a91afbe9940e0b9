/*
 * Response wrapper holding one walkman log result in a private data field.
 */
package com.gartetro.keep.data.model.walkman

import com.gartetro.keep.data.model.common.CommonResponse

class WalkmanLogResponse : CommonResponse() {
    private var data: WalkmanLogEntity? = null
}
