/*
 * Response wrapper carrying nullable trade creation data.
 */
package com.gartetro.keep.data.model.pay

import com.gartetro.keep.data.model.common.CommonResponse

class CommonTradeCreateResponseEntity : CommonResponse() {

    private var data: CommonTradeCreateDataEntity? = null
}
