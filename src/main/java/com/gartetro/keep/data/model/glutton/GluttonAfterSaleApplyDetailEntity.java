/*
 * Response for an after-sale application detail, with refund, discount, freight and packaging
 * amounts plus the items involved. Four extra string fields hold display prices converted from the
 * raw values.
 */
package com.gartetro.keep.data.model.glutton;

import com.google.gson.annotations.Expose;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.store.OrderSkuContent;

import java.util.List;

/**
 * 该类中的字段来自于售后申请详情的response，用于convertPrice的字段非原生回传，仅做选取性兑换
 */
public class GluttonAfterSaleApplyDetailEntity extends CommonResponse {
    private DataEntity data;

    public static class DataEntity {
        @Expose(deserialize = false, serialize = false)
        private String afterConvertRefundPrice = null;
        @Expose(deserialize = false, serialize = false)
        private String afterConvertDiscountPrice = null;
        @Expose(deserialize = false, serialize = false)
        private String afterConvertfreight = null;
        @Expose(deserialize = false, serialize = false)
        private String afterConvertPackageFee = null;

        /**
         * freight and packageFee arrive as strings while refundPrice and discountPrice arrive as
         * ints, so conversion handles both types.
         */
        private String freight;
        private String packageFee;
        private String orderNo;
        private int refundPrice;
        private List<OrderSkuContent> items;
        private int discountPrice;
    }
}
