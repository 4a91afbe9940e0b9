package com.gartetro.keep.data.model.keeplive

import com.gartetro.keep.data.model.common.CommonResponse

class LiveStreamResponse : CommonResponse() {
    /**
     * data starts null; check it before reading status.
     */
    var data: LiveStreamEntity? = null
}
