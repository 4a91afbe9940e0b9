/*
 * Wraps an order and payment response: the class extends CommonResponse and adds one nested
 * DataEntity, and equality and hashing first defer to the parent and then compare that DataEntity.
 * DataEntity gathers order number, pay status, flags, callback URLs, totals and per-channel
 * payment payloads (a WeChatPayContent, an HWIAPEntity and a string) and exposes them through
 * getters. Its total price is read through FormatUtils.fenToYuan, and that converted value, not
 * the stored field, is what equals, hashCode and toString use.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import app.util4.FormatUtils;

/**
 * 通用实体类
 *
 */

public class StoreDataEntity extends CommonResponse {

    /**
     * Null when the response carries no payload; equals and hashCode treat two null payloads as
     * equal and give null the fixed contribution 43.
     */
    private DataEntity data;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof StoreDataEntity;
    }

    @Override
    public boolean equals(Object o) {
        // Order matters: type check, then other.canEqual(this) for symmetry with subclasses, then
        // the CommonResponse fields via super.equals, and only then the data payload.
        if (o == this) return true; if (!(o instanceof StoreDataEntity)) return false; StoreDataEntity other = (StoreDataEntity)o; if (!other.canEqual(this)) return false; if (!super.equals(o)) return false; Object this$data = this.getData(), other$data = other.getData(); if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false; return true;
    }


    @Override
    public int hashCode() {
        // Seeding with super.hashCode keeps the hash consistent with equals, which also requires
        // the parent fields to match.
        int result = super.hashCode(); Object $data = this.getData(); result = result * 59 + ($data == null ? 43 : $data.hashCode()); return result;
    }

    public DataEntity getData() { return this.data; }

    @Override
    public String toString() {
        // Only the payload is printed; the CommonResponse fields from the parent do not appear.
        return "StoreDataEntity(data=" + this.getData() + ")";
    }

    /**
     * Plain holder of string fields plus an int sdkChannel; it inherits Object.equals and
     * Object.hashCode, so DataEntity compares hwIap by reference, and two separately built but
     * identical instances make their DataEntity objects unequal.
     */
    public static class HWIAPEntity {
        private String productName;
        private String requestId;
        private String amount;
        private String merchantId;
        private String sign;
        private String serviceCatalog;
        private int sdkChannel;
        private String urlver;
        private String applicationID;
        private String productDesc;
        private String merchantName;
        private String extReserved;
        private String currency;
        private String country;


    }

    public static class DataEntity {
        private String cnt;
        private String orderNo;
        /**
         * Like valid and allInDeliveryScope, a primitive flag that reads false when never set,
         * while the string fields read null.
         */
        private boolean zero;
        private int payStatus;
        private String orderInfo;
        private WeChatPayContent prePay;
        private String addressId;
        private String successCallBackUrl;
        private String failureCallBackUrl;
        /**
         * Kept in the form it arrives in; callers only see it through the conversion in
         * getTotalPrice.
         */
        private String totalPrice;
        private String totalQuantity;
        private boolean allInDeliveryScope;
        private boolean valid;
        private String payType;
        private String bizNo;
        private HWIAPEntity hwIap;
        private String applePay;

        /**
         * Lets equals ask the other side whether it accepts this type, so a subclass overriding it
         * keeps equality symmetric.
         */
        public boolean canEqual(Object other) {
            return other instanceof DataEntity;
        }

        public String getAddressId() { return this.addressId; }

        public String getApplePay() { return this.applePay; }

        public String getBizNo() { return this.bizNo; }

        public String getCnt() { return this.cnt; }

        @Override
        public boolean equals(Object o) {
            // Compares the four primitives first, then every reference field in declaration order,
            // with null equal only to null; totalPrice is compared after fenToYuan, so two raw
            // values that format the same compare equal.
            if (o == this) return true; if (!(o instanceof DataEntity)) return false; DataEntity other = (DataEntity)o; if (!other.canEqual(this)) return false; if (this.isZero() != other.isZero()) return false; if (this.getPayStatus() != other.getPayStatus()) return false; if (this.isAllInDeliveryScope() != other.isAllInDeliveryScope()) return false; if (this.isValid() != other.isValid()) return false; Object this$cnt = this.getCnt(), other$cnt = other.getCnt(); if (this$cnt == null ? other$cnt != null : !this$cnt.equals(other$cnt)) return false; Object this$orderNo = this.getOrderNo(), other$orderNo = other.getOrderNo(); if (this$orderNo == null ? other$orderNo != null : !this$orderNo.equals(other$orderNo)) return false; Object this$orderInfo = this.getOrderInfo(), other$orderInfo = other.getOrderInfo(); if (this$orderInfo == null ? other$orderInfo != null : !this$orderInfo.equals(other$orderInfo)) return false; Object this$prePay = this.getPrePay(), other$prePay = other.getPrePay(); if (this$prePay == null ? other$prePay != null : !this$prePay.equals(other$prePay)) return false; Object this$addressId = this.getAddressId(), other$addressId = other.getAddressId(); if (this$addressId == null ? other$addressId != null : !this$addressId.equals(other$addressId)) return false; Object this$successCallBackUrl = this.getSuccessCallBackUrl(), other$successCallBackUrl = other.getSuccessCallBackUrl(); if (this$successCallBackUrl == null ? other$successCallBackUrl != null : !this$successCallBackUrl.equals(other$successCallBackUrl)) return false; Object this$failureCallBackUrl = this.getFailureCallBackUrl(), other$failureCallBackUrl = other.getFailureCallBackUrl(); if (this$failureCallBackUrl == null ? other$failureCallBackUrl != null : !this$failureCallBackUrl.equals(other$failureCallBackUrl)) return false; Object this$totalPrice = this.getTotalPrice(), other$totalPrice = other.getTotalPrice(); if (this$totalPrice == null ? other$totalPrice != null : !this$totalPrice.equals(other$totalPrice)) return false; Object this$totalQuantity = this.getTotalQuantity(), other$totalQuantity = other.getTotalQuantity(); if (this$totalQuantity == null ? other$totalQuantity != null : !this$totalQuantity.equals(other$totalQuantity)) return false; Object this$payType = this.getPayType(), other$payType = other.getPayType(); if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) return false; Object this$bizNo = this.getBizNo(), other$bizNo = other.getBizNo(); if (this$bizNo == null ? other$bizNo != null : !this$bizNo.equals(other$bizNo)) return false; Object this$hwIap = this.getHwIap(), other$hwIap = other.getHwIap(); if (this$hwIap == null ? other$hwIap != null : !this$hwIap.equals(other$hwIap)) return false; Object this$applePay = this.getApplePay(), other$applePay = other.getApplePay(); if (this$applePay == null ? other$applePay != null : !this$applePay.equals(other$applePay)) return false; return true;
        }

        public String getFailureCallBackUrl() { return this.failureCallBackUrl; }

        public HWIAPEntity getHwIap() { return this.hwIap; }

        public String getOrderInfo() { return this.orderInfo; }


        @Override
        public int hashCode() {
            // A true flag adds 79 and false adds 97, payStatus is added as its int value and null
            // references add 43, each step after multiplying by 59 with silent int overflow; for
            // example zero true then payStatus 2 gives 1*59+79 = 138, then 138*59+2 = 8144 before
            // the next field.
            int result = 1; result = result * 59 + (this.isZero() ? 79 : 97); result = result * 59 + this.getPayStatus(); result = result * 59 + (this.isAllInDeliveryScope() ? 79 : 97); result = result * 59 + (this.isValid() ? 79 : 97); Object $cnt = this.getCnt(); result = result * 59 + ($cnt == null ? 43 : $cnt.hashCode()); Object $orderNo = this.getOrderNo(); result = result * 59 + ($orderNo == null ? 43 : $orderNo.hashCode()); Object $orderInfo = this.getOrderInfo(); result = result * 59 + ($orderInfo == null ? 43 : $orderInfo.hashCode()); Object $prePay = this.getPrePay(); result = result * 59 + ($prePay == null ? 43 : $prePay.hashCode()); Object $addressId = this.getAddressId(); result = result * 59 + ($addressId == null ? 43 : $addressId.hashCode()); Object $successCallBackUrl = this.getSuccessCallBackUrl(); result = result * 59 + ($successCallBackUrl == null ? 43 : $successCallBackUrl.hashCode()); Object $failureCallBackUrl = this.getFailureCallBackUrl(); result = result * 59 + ($failureCallBackUrl == null ? 43 : $failureCallBackUrl.hashCode()); Object $totalPrice = this.getTotalPrice(); result = result * 59 + ($totalPrice == null ? 43 : $totalPrice.hashCode()); Object $totalQuantity = this.getTotalQuantity(); result = result * 59 + ($totalQuantity == null ? 43 : $totalQuantity.hashCode()); Object $payType = this.getPayType(); result = result * 59 + ($payType == null ? 43 : $payType.hashCode()); Object $bizNo = this.getBizNo(); result = result * 59 + ($bizNo == null ? 43 : $bizNo.hashCode()); Object $hwIap = this.getHwIap(); result = result * 59 + ($hwIap == null ? 43 : $hwIap.hashCode()); Object $applePay = this.getApplePay(); result = result * 59 + ($applePay == null ? 43 : $applePay.hashCode()); return result;
        }

        public String getOrderNo() { return this.orderNo; }

        public int getPayStatus() { return this.payStatus; }

        public String getPayType() { return this.payType; }

        public WeChatPayContent getPrePay() { return this.prePay; }

        public String getSuccessCallBackUrl() { return this.successCallBackUrl; }

        /**
         * 显示价格取元.
         *
         * @return 格式化后的价格
         */
        public String getTotalPrice() {
            // The stored field is never returned directly; what this yields for null or
            // non-numeric input depends on FormatUtils.fenToYuan.
            return FormatUtils.fenToYuan(this.totalPrice);
        }

        public String getTotalQuantity() { return this.totalQuantity; }

        public boolean isAllInDeliveryScope() { return this.allInDeliveryScope; }

        public boolean isValid() { return this.valid; }

        public boolean isZero() { return this.zero; }

        @Override
        public String toString() {
            // Prints totalPrice through its getter, so the output shows the converted value rather
            // than the stored one.
            return "StoreDataEntity.DataEntity(cnt=" + this.getCnt() + ", orderNo=" + this.getOrderNo() + ", zero=" + this.isZero() + ", payStatus=" + this.getPayStatus() + ", orderInfo=" + this.getOrderInfo() + ", prePay=" + this.getPrePay() + ", addressId=" + this.getAddressId() + ", successCallBackUrl=" + this.getSuccessCallBackUrl() + ", failureCallBackUrl=" + this.getFailureCallBackUrl() + ", totalPrice=" + this.getTotalPrice() + ", totalQuantity=" + this.getTotalQuantity() + ", allInDeliveryScope=" + this.isAllInDeliveryScope() + ", valid=" + this.isValid() + ", payType=" + this.getPayType() + ", bizNo=" + this.getBizNo() + ", hwIap=" + this.getHwIap() + ", applePay=" + this.getApplePay() + ")";
        }
    }
}
