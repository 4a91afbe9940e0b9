/*
 * Response wrapping a nullable FullSuitEntity, readable from outside but settable only inside the
 * class.
 */
package com.gartetro.keep.data.model.suit.response

import com.gartetro.keep.data.model.common.CommonResponse

class FullSuitResponse : CommonResponse() {
    var data: FullSuitEntity? = null
        private set
}
