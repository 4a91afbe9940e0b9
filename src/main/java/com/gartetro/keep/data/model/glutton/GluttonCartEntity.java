/*
 * Response for the shopping cart: totals, fees, threshold figures and hint texts, plus the cart
 * lines as GluttonCartItem. Each raw int amount has a matching afterConvert string field for
 * display, filled locally after parsing. operationType is also local state beside the data.
 */
package com.gartetro.keep.data.model.glutton;

import com.google.gson.annotations.Expose;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

/**
 * 该类中的字段来自于购物车的response，用于convertPrice的字段非原生回传，仅做选取性兑换
 */
public class GluttonCartEntity extends CommonResponse {

    private DataEntity data;
    @Expose(deserialize = false, serialize = false)
    private int operationType = 0;

    public static class DataEntity {
        @Expose(deserialize = false, serialize = false)
        private String afterConvertPackingFee = null;
        @Expose(deserialize = false, serialize = false)
        private String afterConvertTotalSalePrice = null;
        @Expose(deserialize = false, serialize = false)
        private String afterConvertTotalPrice = null;
        @Expose(deserialize = false, serialize = false)
        private String afterConvertDifference = null;
        @Expose(deserialize = false, serialize = false)
        private String afterConvertShipFee = null;
        @Expose(deserialize = false, serialize = false)
        private String afterConvertCommitThreshold = null;

        private int totalPrice;
        private int totalDiscount;
        private int packingFee;
        private List<GluttonCartItem> itemList;
        /**
         * The key is read by field name, so the JSON must use isSupportPickUp, including the is
         * prefix.
         */
        private boolean isSupportPickUp;
        private String subHeadHint;
        private String topPromotionHint;
        private int shipFee;
        private int totalSalePrice;
        private int totalQty;
        /**
         * commitThreshold and thresholdDifference are ints that default to 0 when absent.
         */
        private int commitThreshold;
        private int thresholdDifference;
        private String toastMsg;
    }
}
