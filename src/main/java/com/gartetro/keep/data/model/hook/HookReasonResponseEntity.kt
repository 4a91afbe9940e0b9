/*
 * Response wrapper that adds a HookReasonEntity payload to CommonResponse.
 */
package com.gartetro.keep.data.model.hook

import com.gartetro.keep.data.model.common.CommonResponse

class HookReasonResponseEntity : CommonResponse() {
    var data: HookReasonEntity? = null
}
