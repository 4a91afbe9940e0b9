/*
 * Adds red pack and calorie pay opt-outs, a pay type, and the submitted total and red pack amount
 * to the coupon parameters.
 */
package com.gartetro.keep.data.model.store;

public class CommonPayV3Params extends CommonPayCouponParams {
    private boolean noUseRedPack;

    private boolean noUseCpay;

    private int payType;

    private int submitTotalPrice;

    private String submitRedPackAmount;

}
