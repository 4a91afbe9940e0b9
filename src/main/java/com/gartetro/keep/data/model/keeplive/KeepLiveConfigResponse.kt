/*
 * Response wrapper that adds a KeepLiveConfigEntity payload to CommonResponse.
 */
package com.gartetro.keep.data.model.keeplive

import com.gartetro.keep.data.model.common.CommonResponse

class KeepLiveConfigResponse : CommonResponse() {
    var data: KeepLiveConfigEntity? = null
}
