/*
 * Holds payment submission fields; with no accessors or constructor, they are set and read only
 * through reflection, such as a serializer.
 */
package com.gartetro.keep.data.model.store;

public class KPayParams {
    private String orderNo;
    private int submitTotalPrice;
    private int accountType;
    private int bizType;
    private String couponCode;
    private boolean noUseCpay;
    private boolean noUseRedPack;
    private String submitRedPackAmount;
}
