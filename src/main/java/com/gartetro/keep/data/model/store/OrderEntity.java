/*
 * Holds an order payload on top of CommonResponse: OrderEntity adds an OrderData plus fromType,
 * comboId and comboQty, and OrderData gathers amounts, counts, address, SKU, payment, coupon,
 * promotion, set-meal, deduction and red-packet details in nested types. Several OrderData getters
 * return the result of FormatUtils.fenToYuan instead of the stored string. equals, hashCode and
 * toString all read through those getters, so comparisons, hashes and printed text see the
 * returned values, not the raw fields. Every equals here follows the canEqual pattern, asking the
 * other object to accept this one before any field is compared.
 */
package com.gartetro.keep.data.model.store;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.gartetro.keep.data.model.common.CommonResponse;

import app.util4.FormatUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, and so do all nested types declared here; referenced types declared
 * elsewhere must also be Serializable for Java serialization of non-null values to succeed.
 */
public class OrderEntity extends CommonResponse implements Serializable{

    private OrderData data;
    @Expose
    private int fromType;
    @Expose
    private String comboId;
    @Expose
    private int comboQty;

    /**
     * Overrides the CommonResponse version; equals calls it on the other object, so a subclass
     * that narrows it to its own type keeps equality symmetric.
     */
    @Override
    public boolean canEqual(Object o) {
        return o instanceof OrderEntity;
    }

    /**
     * Checks identity, type and mutual canEqual first, then CommonResponse's equality, then the
     * two ints before the nullable data and comboId. The cheap int checks run first so mismatches
     * exit early, and two nulls count as equal for data and for comboId.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OrderEntity)) return false;
        OrderEntity other = (OrderEntity) o;
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        if (this.getFromType() != other.getFromType()) return false;
        if (this.getComboQty() != other.getComboQty()) return false;
        OrderData this$data = this.getData();
        OrderData other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        Object this$comboId = this.getComboId();
        Object other$comboId = other.getComboId();
        if (this$comboId == null ? other$comboId != null : !this$comboId.equals(other$comboId))
            return false;
        return true;
    }

    /**
     * Folds super.hashCode with the compared fields in the same order as equals, multiplying by 59
     * per step and adding 43 for null. For example, with super hash h, fromType 1, comboQty 2 and
     * both references null, the result is (((h*59+1)*59+2)*59+43)*59+43, wrapping silently on int
     * overflow.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getFromType();
        result = result * PRIME + this.getComboQty();
        OrderData $data = this.getData();
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        Object $comboId = this.getComboId();
        result = result * PRIME + ($comboId == null ? 43 : $comboId.hashCode());
        return result;
    }

    public String getComboId() {
        return this.comboId;
    }

    public int getComboQty() {
        return this.comboQty;
    }

    public OrderData getData() {
        return this.data;
    }

    public int getFromType() {
        return this.fromType;
    }

    /**
     * Prints data through OrderData.toString, so the monetary fields show their fenToYuan results.
     */
    @Override
    public String toString() {
        return "OrderEntity(data=" + this.getData() + ", fromType=" + this.getFromType() + ", comboId=" + this.getComboId() + ", comboQty=" + this.getComboQty() + ")";
    }

    /**
     * Payload of OrderEntity. Amounts are stored as strings, and totalPrice, totalFee, shipFee,
     * rate and a non-empty setMealDisAmount are only ever returned through FormatUtils.fenToYuan.
     * totalQuantity, couponQty, couponPayAmount and disAmount come back unchanged.
     */
    public static class OrderData implements Serializable{
        private String totalPrice;
        private String totalQuantity;
        private String totalFee;
        private String couponQty;
        private String shipFee;
        private String rate;
        private String rateDesc;
        /**
         * Can be null or empty; getSetMealDisAmount turns both into an empty string instead of
         * passing them to fenToYuan.
         */
        private String setMealDisAmount;
        /**
         * Primitive, so it stays 0 when never set, just as mixture stays false.
         */
        private int bizType;
        private boolean mixture;
        private List<OrderSplitListContent> orderSplitList;
        private OrderAddressContent address;
        private List<OrderSkuContent> skuList;
        private List<OrderPaymentContent> payment;
        private String rmaTagSummary;
        private String couponCode;
        private String couponPayAmount;
        private String disAmount;
        private String salesType;
        private CommonPayInfoEntity.CaloriePay cpay;
        private OrderUsedCoupon orderUsedCoupon;
        private List<OrderListContent.PromotionInfo> promotionList;
        private List<OrderSetMealItemEntity> orderSetMealItems;
        private List<OrderSkuItemEntity> orderSkuItems;
        private List<DeductionEntity> deductionList;
        private RedPacketEntity redPacket;

        public boolean isMixture() {
            return this.mixture;
        }

        public OrderAddressContent getAddress() {
            return this.address;
        }

        public int getBizType() {
            return this.bizType;
        }

        /**
         * Declares no equals or hashCode, so when OrderData.equals compares orderSetMealItems
         * lists, elements match only when they are the same instance. The same holds for
         * OrderSkuItemEntity, DeductionEntity, OrderUsedCoupon and RedPacketEntity.
         */
        public static class OrderSetMealItemEntity implements Serializable{
            private int setMealId;
            private int setMealQty;
            /**
             * Holds SetMealSkuEntity values, which compare by their fields rather than by
             * instance.
             */
            private List<SetMealSkuEntity> orderSkuItems;
            /**
             * With serialize and deserialize both false, an expose-only Gson never writes or reads
             * this list, so it holds only values set in memory. A Gson without that setting
             * ignores the annotation.
             */
            @Expose(serialize = false, deserialize = false)
            private List<String> afterSkuIds;
        }

        public static class OrderSkuItemEntity implements Serializable{
            private int skuId;
            private int qty;
            private int proId;
            private int bizType;
            private int skuType;
            private int promotionCode;
        }

        /**
         * Compares all 26 fields, the two primitives first, and reads strings through their
         * getters. So two objects whose raw amounts differ but yield the same fenToYuan result are
         * equal, and a null setMealDisAmount equals an empty one because both read as "". There is
         * no super.equals call, since OrderData extends only Object.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof OrderData)) return false;
            OrderData orderData = (OrderData) o;
            // Asks the other object's canEqual, so a subclass that narrows canEqual cannot be
            // equal to a plain OrderData in one direction only.
            if (!orderData.canEqual(this)) return false;
            if (this.getBizType() != orderData.getBizType()) return false;
            if (this.isMixture() != orderData.isMixture()) return false;
            // These getters return fenToYuan output for totalPrice, totalFee, shipFee and rate, so
            // this step compares returned values, not the stored fields.
            String $totalPrice = this.getTotalPrice();
            String $totalPrice2 = orderData.getTotalPrice();
            if ($totalPrice == null ? $totalPrice2 != null : !$totalPrice.equals($totalPrice2))
                return false;
            String $totalQuantity = this.getTotalQuantity();
            String $totalQuantity2 = orderData.getTotalQuantity();
            if ($totalQuantity == null ? $totalQuantity2 != null : !$totalQuantity.equals($totalQuantity2))
                return false;
            String $totalFee = this.getTotalFee();
            String $totalFee2 = orderData.getTotalFee();
            if ($totalFee == null ? $totalFee2 != null : !$totalFee.equals($totalFee2)) return false;
            String $couponQty = this.getCouponQty();
            String $couponQty2 = orderData.getCouponQty();
            if ($couponQty == null ? $couponQty2 != null : !$couponQty.equals($couponQty2))
                return false;
            String $shipFee = this.getShipFee();
            String $shipFee2 = orderData.getShipFee();
            if ($shipFee == null ? $shipFee2 != null : !$shipFee.equals($shipFee2)) return false;
            String $rate = this.getRate();
            String $rate2 = orderData.getRate();
            if ($rate == null ? $rate2 != null : !$rate.equals($rate2)) return false;
            String $rateDesc = this.getRateDesc();
            String $rateDesc2 = orderData.getRateDesc();
            if ($rateDesc == null ? $rateDesc2 != null : !$rateDesc.equals($rateDesc2))
                return false;
            String $setMealDisAmount = this.getSetMealDisAmount();
            String $setMealDisAmount2 = orderData.getSetMealDisAmount();
            if ($setMealDisAmount == null ? $setMealDisAmount2 != null : !$setMealDisAmount.equals($setMealDisAmount2))
                return false;
            // Lists compare with List.equals: same size and pairwise equal elements in the same
            // order, with the element classes deciding what "equal" means.
            Object this$orderSplitList = this.getOrderSplitList();
            Object other$orderSplitList = orderData.getOrderSplitList();
            if (this$orderSplitList == null ? other$orderSplitList != null : !this$orderSplitList.equals(other$orderSplitList))
                return false;
            Object this$address = this.getAddress();
            Object other$address = orderData.getAddress();
            if (this$address == null ? other$address != null : !this$address.equals(other$address))
                return false;
            Object this$skuList = this.getSkuList();
            Object other$skuList = orderData.getSkuList();
            if (this$skuList == null ? other$skuList != null : !this$skuList.equals(other$skuList))
                return false;
            Object this$payment = this.getPayment();
            Object other$payment = orderData.getPayment();
            if (this$payment == null ? other$payment != null : !this$payment.equals(other$payment))
                return false;
            Object this$rmaTagSummary = this.getRmaTagSummary();
            Object other$rmaTagSummary = orderData.getRmaTagSummary();
            if (this$rmaTagSummary == null ? other$rmaTagSummary != null : !this$rmaTagSummary.equals(other$rmaTagSummary))
                return false;
            Object this$couponCode = this.getCouponCode();
            Object other$couponCode = orderData.getCouponCode();
            if (this$couponCode == null ? other$couponCode != null : !this$couponCode.equals(other$couponCode))
                return false;
            Object this$couponPayAmount = this.getCouponPayAmount();
            Object other$couponPayAmount = orderData.getCouponPayAmount();
            if (this$couponPayAmount == null ? other$couponPayAmount != null : !this$couponPayAmount.equals(other$couponPayAmount))
                return false;
            Object this$disAmount = this.getDisAmount();
            Object other$disAmount = orderData.getDisAmount();
            if (this$disAmount == null ? other$disAmount != null : !this$disAmount.equals(other$disAmount))
                return false;
            Object this$salesType = this.getSalesType();
            Object other$salesType = orderData.getSalesType();
            if (this$salesType == null ? other$salesType != null : !this$salesType.equals(other$salesType))
                return false;
            Object this$cpay = this.getCpay();
            Object other$cpay = orderData.getCpay();
            if (this$cpay == null ? other$cpay != null : !this$cpay.equals(other$cpay))
                return false;
            Object this$orderUsedCoupon = this.getOrderUsedCoupon();
            Object other$orderUsedCoupon = orderData.getOrderUsedCoupon();
            if (this$orderUsedCoupon == null ? other$orderUsedCoupon != null : !this$orderUsedCoupon.equals(other$orderUsedCoupon))
                return false;
            Object this$promotionList = this.getPromotionList();
            Object other$promotionList = orderData.getPromotionList();
            if (this$promotionList == null ? other$promotionList != null : !this$promotionList.equals(other$promotionList))
                return false;
            // Elements here have no equals of their own, so equal lists need the very same element
            // instances in the same order.
            Object this$orderSetMealItems = this.getOrderSetMealItems();
            Object other$orderSetMealItems = orderData.getOrderSetMealItems();
            if (this$orderSetMealItems == null ? other$orderSetMealItems != null : !this$orderSetMealItems.equals(other$orderSetMealItems))
                return false;
            Object this$orderSkuItems = this.getOrderSkuItems();
            Object other$orderSkuItems = orderData.getOrderSkuItems();
            if (this$orderSkuItems == null ? other$orderSkuItems != null : !this$orderSkuItems.equals(other$orderSkuItems))
                return false;
            Object this$deductionList = this.getDeductionList();
            Object other$deductionList = orderData.getDeductionList();
            if (this$deductionList == null ? other$deductionList != null : !this$deductionList.equals(other$deductionList))
                return false;
            Object this$redPacket = this.getRedPacket();
            Object other$redPacket = orderData.getRedPacket();

            // The final field returns its comparison directly instead of using the if-return-false
            // form; the outcome is the same.
            return this$redPacket == null ? other$redPacket == null : this$redPacket.equals(other$redPacket);
        }

        /**
         * Not an override, because OrderData extends only Object. equals calls it on the other
         * object to keep subclass equality symmetric.
         */
        public boolean canEqual(Object other) {
            return other instanceof OrderData;
        }

        /**
         * Starts from 1 rather than a super hash, then folds fields in the same order as equals
         * with factor 59, 79 or 97 for mixture, and 43 for nulls. For example, bizType 2 and
         * mixture true give 1*59+2 = 61, then 61*59+79 = 3678, before the strings are added.
         * Because getters are used, a null setMealDisAmount adds "".hashCode(), which is 0, rather
         * than 43, which keeps hashCode consistent with equals.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getBizType();
            result = result * PRIME + (this.isMixture() ? 79 : 97);
            final Object $totalPrice = this.getTotalPrice();
            result = result * PRIME + ($totalPrice == null ? 43 : $totalPrice.hashCode());
            final Object $totalQuantity = this.getTotalQuantity();
            result = result * PRIME + ($totalQuantity == null ? 43 : $totalQuantity.hashCode());
            final Object $totalFee = this.getTotalFee();
            result = result * PRIME + ($totalFee == null ? 43 : $totalFee.hashCode());
            final Object $couponQty = this.getCouponQty();
            result = result * PRIME + ($couponQty == null ? 43 : $couponQty.hashCode());
            final Object $shipFee = this.getShipFee();
            result = result * PRIME + ($shipFee == null ? 43 : $shipFee.hashCode());
            final Object $rate = this.getRate();
            result = result * PRIME + ($rate == null ? 43 : $rate.hashCode());
            final Object $rateDesc = this.getRateDesc();
            result = result * PRIME + ($rateDesc == null ? 43 : $rateDesc.hashCode());
            final Object $setMealDisAmount = this.getSetMealDisAmount();
            result = result * PRIME + ($setMealDisAmount == null ? 43 : $setMealDisAmount.hashCode());
            final Object $orderSplitList = this.getOrderSplitList();
            result = result * PRIME + ($orderSplitList == null ? 43 : $orderSplitList.hashCode());
            final Object $address = this.getAddress();
            result = result * PRIME + ($address == null ? 43 : $address.hashCode());
            final Object $skuList = this.getSkuList();
            result = result * PRIME + ($skuList == null ? 43 : $skuList.hashCode());
            final Object $payment = this.getPayment();
            result = result * PRIME + ($payment == null ? 43 : $payment.hashCode());
            final Object $rmaTagSummary = this.getRmaTagSummary();
            result = result * PRIME + ($rmaTagSummary == null ? 43 : $rmaTagSummary.hashCode());
            final Object $couponCode = this.getCouponCode();
            result = result * PRIME + ($couponCode == null ? 43 : $couponCode.hashCode());
            final Object $couponPayAmount = this.getCouponPayAmount();
            result = result * PRIME + ($couponPayAmount == null ? 43 : $couponPayAmount.hashCode());
            final Object $disAmount = this.getDisAmount();
            result = result * PRIME + ($disAmount == null ? 43 : $disAmount.hashCode());
            final Object $salesType = this.getSalesType();
            result = result * PRIME + ($salesType == null ? 43 : $salesType.hashCode());
            final Object $cpay = this.getCpay();
            result = result * PRIME + ($cpay == null ? 43 : $cpay.hashCode());
            final Object $orderUsedCoupon = this.getOrderUsedCoupon();
            result = result * PRIME + ($orderUsedCoupon == null ? 43 : $orderUsedCoupon.hashCode());
            final Object $promotionList = this.getPromotionList();
            result = result * PRIME + ($promotionList == null ? 43 : $promotionList.hashCode());
            final Object $orderSetMealItems = this.getOrderSetMealItems();
            result = result * PRIME + ($orderSetMealItems == null ? 43 : $orderSetMealItems.hashCode());
            final Object $orderSkuItems = this.getOrderSkuItems();
            result = result * PRIME + ($orderSkuItems == null ? 43 : $orderSkuItems.hashCode());
            final Object $deductionList = this.getDeductionList();
            result = result * PRIME + ($deductionList == null ? 43 : $deductionList.hashCode());
            final Object $redPacket = this.getRedPacket();
            result = result * PRIME + ($redPacket == null ? 43 : $redPacket.hashCode());
            return result;
        }

        public String getCouponCode() {
            return this.couponCode;
        }

        public String getCouponPayAmount() {
            return this.couponPayAmount;
        }

        public String getCouponQty() {
            return this.couponQty;
        }

        public CommonPayInfoEntity.CaloriePay getCpay() {
            return this.cpay;
        }

        public List<DeductionEntity> getDeductionList() {
            return this.deductionList;
        }

        public String getDisAmount() {
            return this.disAmount;
        }

        public List<OrderSetMealItemEntity> getOrderSetMealItems() {
            return this.orderSetMealItems;
        }

        public List<OrderSkuItemEntity> getOrderSkuItems() {
            return this.orderSkuItems;
        }

        public List<OrderSplitListContent> getOrderSplitList() {
            return this.orderSplitList;
        }

        public OrderUsedCoupon getOrderUsedCoupon() {
            return this.orderUsedCoupon;
        }

        public List<OrderPaymentContent> getPayment() {
            return this.payment;
        }

        public List<OrderListContent.PromotionInfo> getPromotionList() {
            return this.promotionList;
        }

        /**
         * Returns the fenToYuan result, not the stored text. Whatever that method yields for null
         * or unusual input is also what equals, hashCode and toString see.
         */
        public String getRate() {
            return FormatUtils.fenToYuan(rate);
        }

        public String getRateDesc() {
            return this.rateDesc;
        }

        public RedPacketEntity getRedPacket() {
            return this.redPacket;
        }

        public String getRmaTagSummary() {
            return this.rmaTagSummary;
        }

        public String getSalesType() {
            return this.salesType;
        }

        /**
         * Prints every field through its getter. Nested types without a toString, such as
         * OrderSetMealItemEntity, OrderSkuItemEntity, DeductionEntity, OrderUsedCoupon and
         * RedPacketEntity, print as Object.toString: class name, "@" and hex hash.
         */
        @Override
        public String toString() {
            return "OrderEntity.OrderData(totalPrice=" + this.getTotalPrice() + ", totalQuantity=" + this.getTotalQuantity() + ", totalFee=" + this.getTotalFee() + ", couponQty=" + this.getCouponQty() + ", shipFee=" + this.getShipFee() + ", rate=" + this.getRate() + ", rateDesc=" + this.getRateDesc() + ", setMealDisAmount=" + this.getSetMealDisAmount() + ", bizType=" + this.getBizType() + ", mixture=" + this.isMixture() + ", orderSplitList=" + this.getOrderSplitList() + ", address=" + this.getAddress() + ", skuList=" + this.getSkuList() + ", payment=" + this.getPayment() + ", rmaTagSummary=" + this.getRmaTagSummary() + ", couponCode=" + this.getCouponCode() + ", couponPayAmount=" + this.getCouponPayAmount() + ", disAmount=" + this.getDisAmount() + ", salesType=" + this.getSalesType() + ", cpay=" + this.getCpay() + ", orderUsedCoupon=" + this.getOrderUsedCoupon() + ", promotionList=" + this.getPromotionList() + ", orderSetMealItems=" + this.getOrderSetMealItems() + ", orderSkuItems=" + this.getOrderSkuItems() + ", deductionList=" + this.getDeductionList() + ", redPacket=" + this.getRedPacket() + ")";
        }

        /**
         * TextUtils.isEmpty is true for null and for a zero-length string, so both return "" and
         * fenToYuan only receives a value with at least one character. For example, null gives "",
         * while any non-empty value gives fenToYuan's result.
         */
        public String getSetMealDisAmount() {
            if (TextUtils.isEmpty(setMealDisAmount)) {
                return "";
            }
            return FormatUtils.fenToYuan(setMealDisAmount);
        }

        /**
         * Unlike getSetMealDisAmount, this passes shipFee to fenToYuan even when it is null or
         * empty.
         */
        public String getShipFee() {
            return FormatUtils.fenToYuan(shipFee);
        }

        public List<OrderSkuContent> getSkuList() {
            return this.skuList;
        }

        /**
         * Same pattern as getShipFee: no empty check before fenToYuan.
         */
        public String getTotalFee() {
            return FormatUtils.fenToYuan(totalFee);
        }

        /**
         * Returns fenToYuan's result for totalPrice with no empty check, and equals and hashCode
         * use this returned value.
         */
        public String getTotalPrice() {
            return FormatUtils.fenToYuan(totalPrice);
        }

        /**
         * Returned unchanged, unlike the amount getters around it.
         */
        public String getTotalQuantity() {
            return this.totalQuantity;
        }
    }

    /**
     * Only two strings and no methods, so equality and hashing fall back to identity.
     */
    public static class DeductionEntity implements Serializable{
        private String deductionType;
        private String deductionContent;
    }

    /**
     * Has no equals, so OrderData.equals matches orderUsedCoupon only when both refer to the same
     * instance or both are null.
     */
    public static class OrderUsedCoupon implements Serializable{
        private String couponAmount;
        private String couponCode;
        private String disAmount;
        private String description;
        private int promotionType;
    }

    /**
     * redPacketAmount is a boxed Integer, so it can stay null when never set, while isUseRedPacket
     * defaults to false.
     */
    public static class RedPacketEntity implements Serializable{
        private Integer redPacketAmount;
        private boolean isUseRedPacket;
    }

    /**
     * Set-meal SKU line with field-based equals and hashCode over all five fields, so
     * OrderSetMealItemEntity lists of these compare by content.
     */
    public static class SetMealSkuEntity implements Serializable{
        /**
         * Kept as a String here, whereas OrderSkuItemEntity holds skuId as an int.
         */
        private String skuId;
        private int proId;
        private int qty;
        private int skuType;
        private int bizType;

        /**
         * equals calls this on the other object; a subclass should narrow it if it adds fields to
         * the comparison.
         */
        public boolean canEqual(Object other) {
            return other instanceof SetMealSkuEntity;
        }

        /**
         * Checks identity, type and mutual canEqual, then the four ints, then skuId with a
         * null-safe equals, so two null skuIds match.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof SetMealSkuEntity)) return false;
            SetMealSkuEntity other = (SetMealSkuEntity) o;
            if (!other.canEqual(this)) return false;
            if (this.getProId() != other.getProId()) return false;
            if (this.getQty() != other.getQty()) return false;
            if (this.getSkuType() != other.getSkuType()) return false;
            if (this.getBizType() != other.getBizType()) return false;
            Object this$skuId = this.getSkuId();
            Object other$skuId = other.getSkuId();
            if (this$skuId == null ? other$skuId != null : !this$skuId.equals(other$skuId))
                return false;
            return true;
        }

        public int getBizType() {
            return this.bizType;
        }

        public int getProId() {
            return this.proId;
        }

        public int getQty() {
            return this.qty;
        }

        public String getSkuId() {
            return this.skuId;
        }

        public int getSkuType() {
            return this.skuType;
        }

        /**
         * Folds the fields in the same order as equals, starting from 1 with factor 59 and 43 for
         * a null skuId. For example, proId 1, qty 2, skuType 0, bizType 0 and a null skuId go 60,
         * 3542, 208978, 12329702, and finally 12329702*59+43 = 727452461.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getProId();
            result = result * PRIME + this.getQty();
            result = result * PRIME + this.getSkuType();
            result = result * PRIME + this.getBizType();
            Object $skuId = this.getSkuId();
            result = result * PRIME + ($skuId == null ? 43 : $skuId.hashCode());
            return result;
        }

        /**
         * Prints all five fields; there is no super part, since the class extends only Object.
         */
        @Override
        public String toString() {
            return "OrderEntity.SetMealSkuEntity(skuId=" + this.getSkuId() + ", proId=" + this.getProId() + ", qty=" + this.getQty() + ", skuType=" + this.getSkuType() + ", bizType=" + this.getBizType() + ")";
        }
    }
}
