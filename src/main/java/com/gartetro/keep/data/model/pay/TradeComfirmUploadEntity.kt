/*
 * Holds the trade number, coupon code, address and chosen promotions, while red packet and calorie
 * coin use both default to true.
 */
package com.gartetro.keep.data.model.pay

class TradeComfirmUploadEntity {
    private var tradeNo: String? = null
    private var useRedPacket = true
    private var useCalorieCoin = true
    private var couponCode: String? = null
    private var addressId: String? = null
    private var selectedPromotion: List<SelectedPromotionEntity>? = null
}
