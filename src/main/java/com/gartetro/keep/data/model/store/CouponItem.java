/*
 * Plain holder for one coupon entry: name, type, bound, amount, dates, codes, descriptions, link
 * schema, obtain status and a latest flag. bizType is kept as a String.
 */
package com.gartetro.keep.data.model.store;

public class CouponItem {
    private int obtainStatus;
    private String couponName;
    private int type;
    private int bound;
    private int amount;
    private String validDate;
    private int activityId;
    private String sponsorCopy;
    private String valueDesc;
    private String couponCode;
    private String schema;
    private String showDesc;
    private String obtainDate;
    private String bizType;
    private boolean latestFlag;
}
