/*
 * Response that adds a single nullable string payload to the CommonResponse fields.
 */
package com.gartetro.keep.data.model.music

import com.gartetro.keep.data.model.common.CommonResponse

class AccessTokenResponse : CommonResponse() {

    var data: String? = null
}
