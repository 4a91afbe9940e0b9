/*
 * A coupon that adds a description, amount, promotion type, code, icon and count to the inherited
 * discount.
 */
package com.gartetro.keep.data.model.pay

class CommonCouponEntity : BaseDiscount() {

    private var description: String? = null
    private var amount: Int = 0
    private var promotionType: Int = 0
    private var couponCode: String? = null
    private var icon: String? = null
    private var couponQty: Int = 0
}
