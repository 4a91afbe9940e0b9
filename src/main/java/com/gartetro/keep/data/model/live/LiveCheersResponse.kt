/*
 * Common response whose nullable data carries the live cheers list.
 */
package com.gartetro.keep.data.model.live

import com.gartetro.keep.data.model.common.CommonResponse

class LiveCheersResponse : CommonResponse() {
    private var data: LiveCheersDataEntity? = null
}
