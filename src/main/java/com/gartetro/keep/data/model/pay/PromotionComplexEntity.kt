/*
 * Groups an order's promotions: the coupon, freight, a rules URL and the promotion list.
 */
package com.gartetro.keep.data.model.pay

class PromotionComplexEntity {
    private var coupon: CommonCouponEntity? = null
    private var freight: FreightEntity? = null
    private var ruleDescriptionUrl: String? = null
    private var promotionList: List<PromotionItemEntity>? = null
}
