/*
 * Response wrapper that adds a HookDetailEntity payload to CommonResponse's fields.
 */
package com.gartetro.keep.data.model.hook

import com.gartetro.keep.data.model.common.CommonResponse

class HookDetailResponseEntity : CommonResponse() {
    var data: HookDetailEntity? = null
}
