/*
 * Response whose data wraps a SuitAllDaysEntity, null when unset.
 */
package com.gartetro.keep.data.model.suit.response

import com.gartetro.keep.data.model.common.CommonResponse

class SuitAllDaysResponse : CommonResponse() {
    private var data: SuitAllDaysEntity? = null
}
