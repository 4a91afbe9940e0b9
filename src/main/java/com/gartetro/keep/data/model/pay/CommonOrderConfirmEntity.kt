/*
 * Order confirmation response, plus constants shared by the pay flow.
 */
package com.gartetro.keep.data.model.pay

import com.gartetro.keep.data.model.common.CommonResponse

class CommonOrderConfirmEntity : CommonResponse() {

    private var data: CommonOrderConfirmDataEntity? = null

    companion object {
        /**
         * Coupon code meaning no coupon is used; CommonOrderSubmitRequest.couponCode takes the
         * same "-1".
         */
        const val NO_USE_COUPON_CODE = "-1"
        const val PRICE_UNSET = "0.00"
    }
}
