/*
 * Response that adds a single nullable string payload to the CommonResponse fields.
 */
package com.gartetro.keep.data.model.logdata

import com.gartetro.keep.data.model.common.CommonResponse

class SelectOverlapLogResponse : CommonResponse() {

    var data: String? = null
}
