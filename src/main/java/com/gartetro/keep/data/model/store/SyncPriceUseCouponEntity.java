/*
 * Wraps a pricing payload in a CommonResponse: the public data field holds coupon code and info,
 * several amounts, a promotion list, a red packet and a cpay entry. Coupon pay amount, discount
 * and total paid are returned through FormatUtils.fenToYuan, while kTotalPrice comes back as
 * stored. The shipping fee is converted lazily by resolveAfterShipFee, which caches the result in
 * afterShipFee; equals, hashCode and toString call it, so any of them fills that cache as a side
 * effect.
 */
package com.gartetro.keep.data.model.store;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.gartetro.keep.data.model.common.CommonResponse;

import app.util4.FormatUtils;

import java.io.Serializable;
import java.util.List;

public class SyncPriceUseCouponEntity extends CommonResponse {
    /**
     * Public and mutable, so code can replace the payload directly; getData returns this same
     * reference.
     */
    public SyncPriceUseCouponData data;

    @Override
    public boolean canEqual(Object other) {
        return other instanceof SyncPriceUseCouponEntity;
    }

    @Override
    public boolean equals(Object o) {
        // Checks the CommonResponse part through super.equals before comparing the payloads, so
        // both levels must match.
        if (o == this) return true; if (!(o instanceof SyncPriceUseCouponEntity)) return false; SyncPriceUseCouponEntity other = (SyncPriceUseCouponEntity)o; if (!other.canEqual(this)) return false; if (!super.equals(o)) return false; SyncPriceUseCouponData this$data = this.getData(), other$data = other.getData(); if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false; return true;
    }


    @Override
    public int hashCode() {
        int result = super.hashCode(); SyncPriceUseCouponData $data = this.getData(); result = result * 59 + ($data == null ? 43 : $data.hashCode()); return result;
    }

    public SyncPriceUseCouponData getData() { return this.data; }

    @Override
    public String toString() {
        return "SyncPriceUseCouponEntity(data=" + this.getData() + ")";
    }

    /**
     * Java serialization of an instance also needs the promotion list elements, redPacket and cpay
     * to be serializable; the outer entity itself does not implement Serializable.
     */
    public static class SyncPriceUseCouponData implements Serializable {
        private String couponCode;
        private String couponPayAmount;
        private String couponInfo;
        private String totalPaid;
        private String disAmount;
        /**
         * Unlike the other amounts, this one has no conversion and its getter returns it exactly
         * as stored.
         */
        private String kTotalPrice;

        /**
         * Gson honours these flags only when built to respect Expose annotations, and then this
         * cache is neither written to nor read from JSON; otherwise Gson handles it like any other
         * field.
         */
        @Expose(
                serialize = false,
                deserialize = false
        )
        private String afterShipFee;
        private List<OrderListContent.PromotionInfo> promotionList;
        /**
         * Raw shipping fee; no getter returns it, so it reaches callers only through
         * resolveAfterShipFee.
         */
        private String shipFee;
        private OrderEntity.RedPacketEntity redPacket;
        private CommonPayInfoEntity.CaloriePay cpay;

        public boolean canEqual(Object other) { return other instanceof SyncPriceUseCouponData; }

        public String getAfterShipFee() { return this.afterShipFee; }

        public String getCouponCode() { return this.couponCode; }

        public String getCouponInfo() { return this.couponInfo; }

        /**
         * 显示价格取元.
         *
         * @return 格式化后的价格
         */
        public String getCouponPayAmount() {
            // Converts on every call; equals and hashCode compare this converted value, not the
            // raw field.
            return FormatUtils.fenToYuan(this.couponPayAmount);
        }

        @Override
        public boolean equals(Object o) {
            // The shipping comparison calls resolveAfterShipFee on both objects and caches their
            // values, so the later afterShipFee comparison sees those cached strings; the other
            // amounts are compared in converted form.
            if (o == this) return true; if (!(o instanceof SyncPriceUseCouponData)) return false; SyncPriceUseCouponData other = (SyncPriceUseCouponData)o; if (!other.canEqual(this)) return false; Object this$couponCode = this.getCouponCode(), other$couponCode = other.getCouponCode(); if (this$couponCode == null ? other$couponCode != null : !this$couponCode.equals(other$couponCode)) return false; Object this$couponPayAmount = this.getCouponPayAmount(), other$couponPayAmount = other.getCouponPayAmount(); if (this$couponPayAmount == null ? other$couponPayAmount != null : !this$couponPayAmount.equals(other$couponPayAmount)) return false; Object this$couponInfo = this.getCouponInfo(), other$couponInfo = other.getCouponInfo(); if (this$couponInfo == null ? other$couponInfo != null : !this$couponInfo.equals(other$couponInfo)) return false; Object this$totalPaid = this.getTotalPaid(), other$totalPaid = other.getTotalPaid(); if (this$totalPaid == null ? other$totalPaid != null : !this$totalPaid.equals(other$totalPaid)) return false; Object this$disAmount = this.getDisAmount(), other$disAmount = other.getDisAmount(); if (this$disAmount == null ? other$disAmount != null : !this$disAmount.equals(other$disAmount)) return false; Object this$kTotalPrice = this.getKTotalPrice(), other$kTotalPrice = other.getKTotalPrice(); if (this$kTotalPrice == null ? other$kTotalPrice != null : !this$kTotalPrice.equals(other$kTotalPrice)) return false; Object this$cpay = this.getCpay(), other$cpay = other.getCpay(); if (this$cpay == null ? other$cpay != null : !this$cpay.equals(other$cpay)) return false; Object this$promotionList = this.getPromotionList(), other$promotionList = other.getPromotionList(); if (this$promotionList == null ? other$promotionList != null : !this$promotionList.equals(other$promotionList)) return false; Object this$shipFee = this.resolveAfterShipFee(), other$shipFee = other.resolveAfterShipFee(); if (this$shipFee == null ? other$shipFee != null : !this$shipFee.equals(other$shipFee)) return false; Object this$redPacket = this.getRedPacket(), other$redPacket = other.getRedPacket(); if (this$redPacket == null ? other$redPacket != null : !this$redPacket.equals(other$redPacket)) return false; Object this$afterShipFee = this.getAfterShipFee(), other$afterShipFee = other.getAfterShipFee(); if (this$afterShipFee == null ? other$afterShipFee != null : !this$afterShipFee.equals(other$afterShipFee)) return false; return true;
        }

        public CommonPayInfoEntity.CaloriePay getCpay() { return this.cpay; }

        public String getDisAmount() {
            return FormatUtils.fenToYuan(this.disAmount);
        }

        public String getKTotalPrice() { return this.kTotalPrice; }


        @Override
        public int hashCode() {
            // Uses the same per-field scheme as equals, a 59 multiplier and 43 for null; it runs
            // resolveAfterShipFee, so hashing can move afterShipFee from null to a string, and
            // that string is what later calls return.
            int result = 1; Object $couponCode = this.getCouponCode(); result = result * 59 + ($couponCode == null ? 43 : $couponCode.hashCode()); Object $couponPayAmount = this.getCouponPayAmount(); result = result * 59 + ($couponPayAmount == null ? 43 : $couponPayAmount.hashCode()); Object $couponInfo = this.getCouponInfo(); result = result * 59 + ($couponInfo == null ? 43 : $couponInfo.hashCode()); Object $totalPaid = this.getTotalPaid(); result = result * 59 + ($totalPaid == null ? 43 : $totalPaid.hashCode()); Object $disAmount = this.getDisAmount(); result = result * 59 + ($disAmount == null ? 43 : $disAmount.hashCode()); Object $kTotalPrice = this.getKTotalPrice(); result = result * 59 + ($kTotalPrice == null ? 43 : $kTotalPrice.hashCode()); Object $cpay = this.getCpay(); result = result * 59 + ($cpay == null ? 43 : $cpay.hashCode()); Object $promotionList = this.getPromotionList(); result = result * 59 + ($promotionList == null ? 43 : $promotionList.hashCode()); Object $shipFee = this.resolveAfterShipFee(); result = result * 59 + ($shipFee == null ? 43 : $shipFee.hashCode()); Object $redPacket = this.getRedPacket(); result = result * 59 + ($redPacket == null ? 43 : $redPacket.hashCode()); Object $afterShipFee = this.getAfterShipFee(); result = result * 59 + ($afterShipFee == null ? 43 : $afterShipFee.hashCode()); return result;
        }

        public List<OrderListContent.PromotionInfo> getPromotionList() { return this.promotionList; }

        public OrderEntity.RedPacketEntity getRedPacket() { return this.redPacket; }

        /**
         * Computed once: while afterShipFee is null it becomes "" for a null or empty shipFee, or
         * FormatUtils.fenToYuan(shipFee) otherwise, and later calls return the cached string
         * without reading shipFee again. For example, a null shipFee yields "" on the first call
         * and the second call returns it directly. If fenToYuan returns null, the cache stays null
         * and the next call computes again.
         */
        public String resolveAfterShipFee() {
            // Null, not empty, marks "not yet resolved"; an empty result is stored as "" so it is
            // not recomputed.
            if (this.afterShipFee == null) {
                if (TextUtils.isEmpty(this.shipFee)) {
                    this.afterShipFee = "";
                } else {
                    this.afterShipFee = FormatUtils.fenToYuan(this.shipFee);
                }
            } return this.afterShipFee;
        }

        /**
         * 显示价格取元.
         *
         * @return 格式化后的价格
         */
        public String getTotalPaid() {
            return FormatUtils.fenToYuan(this.totalPaid);
        }

        @Override
        public String toString() {
            // The label shipFee shows the result of resolveAfterShipFee, not the raw field, and
            // printing also fills the cache.
            return "SyncPriceUseCouponEntity.SyncPriceUseCouponData(couponCode=" + this.getCouponCode() + ", couponPayAmount=" + this.getCouponPayAmount() + ", couponInfo=" + this.getCouponInfo() + ", totalPaid=" + this.getTotalPaid() + ", disAmount=" + this.getDisAmount() + ", kTotalPrice=" + this.getKTotalPrice() + ", cpay=" + this.getCpay() + ", promotionList=" + this.getPromotionList() + ", shipFee=" + this.resolveAfterShipFee() + ", redPacket=" + this.getRedPacket() + ", afterShipFee=" + this.getAfterShipFee() + ")";
        }
    }
}
