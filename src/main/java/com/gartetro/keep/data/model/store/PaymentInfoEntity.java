/*
 * Payment info response giving a product name, a total fee and an order number as strings, plus
 * the order's OrderPaymentContent entries.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class PaymentInfoEntity extends CommonResponse {
    private PaymentInfoData data;

    public static class PaymentInfoData {
        private String productName;//后台商品名称
        private String totalFee;//后台总金额
        private List<OrderPaymentContent> payment;
        private String orderNo;//订单号

    }
}
