/*
 * Response whose data wraps a SuitTaskReplaceData, null when unset.
 */
package com.gartetro.keep.data.model.suit.response

import com.gartetro.keep.data.model.common.CommonResponse

class SuitTaskReplaceEntity : CommonResponse() {
    private var data: SuitTaskReplaceData? = null
}
