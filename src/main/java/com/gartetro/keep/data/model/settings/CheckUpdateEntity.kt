/*
 * Response wrapper adding a nullable CheckUpdateData payload to CommonResponse.
 */
package com.gartetro.keep.data.model.settings

import com.gartetro.keep.data.model.common.CommonResponse

class CheckUpdateEntity : CommonResponse() {
    private var data: CheckUpdateData? = null
}
