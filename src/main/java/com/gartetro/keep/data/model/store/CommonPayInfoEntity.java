/*
 * Response for the payment information step. Its single DataEntity holds the order number, the SKU
 * name and attributes, total and paid amounts, selectable promotions and a coupon, payment methods
 * with a kMoney balance, red pack and calorie pay state, and a payment duration. The nested
 * classes are plain field holders with no behaviour of their own.
 */
package com.gartetro.keep.data.model.store;

import com.google.gson.annotations.Expose;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

public class CommonPayInfoEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {
        private String orderNo;
        private String generalConfirmOrderPopupMessageDefault;
        private SkuInfoEntity skuInfo;
        private int totalPrice;
        private int totalPaid;
        private PromotionInfoEntity promotionInfo;
        private PaymentEntity payment;
        private RedPack redPack;
        private CaloriePay cpay;
        /**
         * A boxed Long, so it stays null when the response omits it, while the int fields default
         * to 0.
         */
        private Long paymentDuration;
    }

    public static class PromotionInfoEntity {
        private List<PromotionInfo> promotionItems;
        private CouponInfo coupon;
    }

    public static class PromotionInfo {
        private int promotionType;
        private String promotionCode;
        private int discount;
        private String showDesc;
        private boolean selectable;
    }

    public static class CouponInfo {
        private int couponQty;
        private int discount;
        private String couponCode;
        private String showDesc;
    }

    public static class PaymentEntity {
        /**
         * Unlike the other nested classes, PaymentEntity exposes its fields publicly, so callers
         * read and write them without getters.
         */
        public List<PaymentInfo> paymentList;
        public KMoneyInfo kMoney;
    }

    public static class PaymentInfo {
        private int id;
        private String name;
        private int selected;
        private String desc;
        private int isRecommend;
        private List<Promotion> promotionDesc;

    }

    public static class KMoneyInfo {
        private int kTotalPrice;
        private int balance;
        private String rechargeSchema;

    }

    public static class Promotion {
        private String desc;
        private String type;
    }

    public static class RedPack {
        private int redPackAmount;
        private int redPackDiscount;
        private boolean noUseRedPack;
    }

    public static class SkuInfoEntity {
        private String skuName;
        private List<String> attributes;
    }

    /**
     * Implements Serializable, so its fields must stay serializable for Java serialization; a
     * String and primitives meet that. The enclosing classes do not implement it.
     */
    public static class CaloriePay implements Serializable {
        private int cpayAccountStatus;
        private int cpayCoinAmount;
        private int cpayDiscount;
        private boolean noUseCpay;
        @Expose(deserialize = false, serialize = false)
        private String afterConvertCPayAmount = null;
    }
}
