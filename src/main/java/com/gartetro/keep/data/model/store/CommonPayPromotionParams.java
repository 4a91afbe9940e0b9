/*
 * Adds a single promotionType to the inherited coupon parameters.
 */
package com.gartetro.keep.data.model.store;

public class CommonPayPromotionParams extends CommonPayCouponParams {

    private int promotionType;
}
