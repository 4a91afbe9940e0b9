/*
 * Extends the coupon parameters with red pack and calorie pay opt-out flags and a platform type.
 */
package com.gartetro.keep.data.model.store;

public class CommonPayParams extends CommonPayCouponParams {

    private boolean noUseRedPack;

    private boolean noUseCpay;

    private int platformType;
}
