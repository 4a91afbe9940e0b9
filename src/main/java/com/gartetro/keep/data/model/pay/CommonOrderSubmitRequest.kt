/*
 * Request body for submitting an order: payment type, trade number, price, address, coupon,
 * deduction choices, selected promotions, business info, check flags and a trade source code.
 */
package com.gartetro.keep.data.model.pay

class CommonOrderSubmitRequest {

    private var payType: Int = 0 //支付方式值
    private var tradeNo: String? = null //交易唯一凭证
    private var submitTotalPrice: Int = 0 //提交的实付价格
    private var addressId: String? = null //提交的地址id
    /**
     * Pass CommonOrderConfirmEntity.NO_USE_COUPON_CODE here to skip coupons.
     */
    private var couponCode: String? = null //提交的优惠券code 不使用为-1
    private var useCalorieCoin: Boolean = false //是否使用卡币
    private var useRedPacket: Boolean = false //是否使用tips红包
    private var selectedPromotion: List<SelectedPromotionEntity>? = null
    private var xBizInfo: String? = null
    private var checkCancelOrder: Boolean = false
    private var checkDeliveryLimit: Boolean = false
    private var tradeFrom: Int = 0
}
