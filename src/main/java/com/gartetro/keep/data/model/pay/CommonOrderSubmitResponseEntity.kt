package com.gartetro.keep.data.model.pay

import com.gartetro.keep.data.model.common.CommonResponse

class CommonOrderSubmitResponseEntity : CommonResponse() {

    /**
     * Null when the response has no data, so callers must check.
     */
    private var data: CommonOrderSubmitDataEntity? = null
}
