/*
 * Names the integer order-status codes as constants, and the class holds nothing else. All 18
 * values are distinct, so each can serve as a case label in a single switch.
 */
package com.gartetro.keep.data.model.glutton;

public class GluttonOrderStatus {
    /**
     * The codes are not listed in numeric order, and their values do not rise with the order's
     * progress; for example, STATUS_CANCELED is 107 while STATUS_PAIED is 108. Compare them by
     * equality, not by range.
     */
    public static final int STATUS_SUBMITED = 100;              //待付款
    public static final int STATUS_PAIED = 108;                 //已付款，待接单
    public static final int STATUS_CANCELED = 107;              //取消订单

    public static final int STATUS_RECEIVED = 10201;            //已接单
    public static final int STATUS_TAKEN = 10202;               //取餐中

    public static final int STATUS_ORDER_REFUESED = 10701;      //拒绝接单，取消订单
    public static final int STATUS_CONFIRMED = 10801;           //用户已确认收货
    public static final int STATUS_PUBLISHED = 10802;           //已发布评论
    public static final int STATUS_FOOD_TAKEN = 11003;          //用户已取餐
    public static final int STATUS_NO_TAKEN = 11002;            //未取餐
    public static final int STATUS_USER_REFUSED = 11001;        //用户拒绝

    public static final int STATUS_COMPLETED = 110;             //订单完成
    public static final int STATUS_REFUNDED_AND_GOODS = 117;    //退货退款
    public static final int STATUS_REFUNDED = 115;              //退款完成
    public static final int STATUS_REFUND_REVIEWED = 116;       //退款审核通过
    public static final int STATUS_REFUND_REFUSED = 11501;      //退款申请被拒绝
    public static final int STATUS_DELIVERED = 118;             //已送达
    public static final int STATUS_REFUNDING = 111;             //退款中
}
