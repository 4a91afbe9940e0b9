/*
 * Holds the data for submitting an order: an address, items, payment and coupon choices, set-meal
 * details and lists of SKU and set-meal entries. equals, hashCode and toString all cover every one
 * of the eighteen fields. equals and hashCode take the eight primitives first and then the ten
 * references null-safely, so objects that are equal always hash the same. A new instance starts
 * with accountType 102, tradeFrom 1 and noUseCpay false. Two freshly built instances are therefore
 * equal.
 */
package com.gartetro.keep.data.model.store;

import java.util.List;

public class UploadSubmitOrderData {
    /**
     * This starting value takes part in equals and hashCode like any other field, so an instance
     * that keeps it differs from one whose accountType is set to 0.
     */
    private int accountType = 102;
    private String addressId;
    private List<String> items;
    private String payType;
    private String couponCode;
    /**
     * The field itself is named isUseRedPacket, and its getter is isUseRedPacket(). toString
     * labels it with that name.
     */
    private boolean isUseRedPacket;
    private int redPacketAmount;
    private int from;
    private boolean checkDeliveryLimit;
    /**
     * setMealId is a String here, so equals compares its text.
     */
    private String setMealId;
    private int setMealCnt;
    private String xbizInfo;
    private String submitTotalPrice;
    private boolean noUseCpay = false;
    private int tradeFrom = 1;
    private String setMealCode;
    /**
     * Both entry lists are compared through List.equals, which depends on the order of elements
     * and on each element's own equals.
     */
    private List<OrderEntity.OrderData.OrderSkuItemEntity> orderSkuItems;
    private List<OrderEntity.OrderData.OrderSetMealItemEntity> orderSetMealItems;

    /**
     * equals calls this on the other object, so a subclass that overrides it can refuse the
     * comparison and keep equality symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof UploadSubmitOrderData;
    }

    public int getAccountType() {
        return this.accountType;
    }

    public String getAddressId() {
        return this.addressId;
    }

    public String getCouponCode() {
        return this.couponCode;
    }

    public int getFrom() {
        return this.from;
    }

    public boolean equals(Object o) {
        // Identity shortcut. The instanceof test below also returns false for null.
        if (o == this) {
            return true;
        }
        if (!(o instanceof UploadSubmitOrderData)) {
            return false;
        }
        UploadSubmitOrderData other = (UploadSubmitOrderData) o;
        // This one short-circuit condition checks canEqual and then the primitives in this order:
        // from, checkDeliveryLimit, setMealCnt, noUseCpay, accountType, tradeFrom, isUseRedPacket,
        // redPacketAmount. The first mismatch returns false before any reference field is read.
        if (!other.canEqual(this) || getFrom() != other.getFrom() || isCheckDeliveryLimit() != other.isCheckDeliveryLimit() || getSetMealCnt() != other.getSetMealCnt() || isNoUseCpay() != other.isNoUseCpay() || getAccountType() != other.getAccountType() || getTradeFrom() != other.getTradeFrom() || isUseRedPacket() != other.isUseRedPacket() || getRedPacketAmount() != other.getRedPacketAmount()) {
            return false;
        }
        String this$addressId = getAddressId();
        String other$addressId = other.getAddressId();
        // Two nulls count as equal, and a null on only one side fails. The same pattern repeats
        // for each remaining reference field.
        if (this$addressId == null) {
            if (other$addressId != null) {
                return false;
            }
        } else if (!this$addressId.equals(other$addressId)) {
            return false;
        }
        String this$payType = getPayType();
        String other$payType = other.getPayType();
        if (this$payType == null) {
            if (other$payType != null) {
                return false;
            }
        } else if (!this$payType.equals(other$payType)) {
            return false;
        }
        String this$couponCode = getCouponCode();
        String other$couponCode = other.getCouponCode();
        if (this$couponCode == null) {
            if (other$couponCode != null) {
                return false;
            }
        } else if (!this$couponCode.equals(other$couponCode)) {
            return false;
        }
        // items must hold the same strings in the same order. A null list is not equal to an empty
        // one.
        List<String> this$items = getItems();
        List<String> other$items = other.getItems();
        if (this$items == null) {
            if (other$items != null) {
                return false;
            }
        } else if (!this$items.equals(other$items)) {
            return false;
        }
        String this$setMealId = getSetMealId();
        String other$setMealId = other.getSetMealId();
        if (this$setMealId == null) {
            if (other$setMealId != null) {
                return false;
            }
        } else if (!this$setMealId.equals(other$setMealId)) {
            return false;
        }
        String this$xbizInfo = getXbizInfo();
        String other$xbizInfo = other.getXbizInfo();
        if (this$xbizInfo == null) {
            if (other$xbizInfo != null) {
                return false;
            }
        } else if (!this$xbizInfo.equals(other$xbizInfo)) {
            return false;
        }
        String this$submitTotalPrice = getSubmitTotalPrice();
        String other$submitTotalPrice = other.getSubmitTotalPrice();
        if (this$submitTotalPrice == null) {
            if (other$submitTotalPrice != null) {
                return false;
            }
        } else if (!this$submitTotalPrice.equals(other$submitTotalPrice)) {
            return false;
        }
        String this$setMealCode = getSetMealCode();
        String other$setMealCode = other.getSetMealCode();
        if (this$setMealCode == null) {
            if (other$setMealCode != null) {
                return false;
            }
        } else if (!this$setMealCode.equals(other$setMealCode)) {
            return false;
        }
        List<OrderEntity.OrderData.OrderSkuItemEntity> this$orderSkuItems = getOrderSkuItems();
        List<OrderEntity.OrderData.OrderSkuItemEntity> other$orderSkuItems = other.getOrderSkuItems();
        if (this$orderSkuItems == null) {
            if (other$orderSkuItems != null) {
                return false;
            }
        } else if (!this$orderSkuItems.equals(other$orderSkuItems)) {
            return false;
        }
        List<OrderEntity.OrderData.OrderSetMealItemEntity> this$orderSetMealItems = getOrderSetMealItems();
        List<OrderEntity.OrderData.OrderSetMealItemEntity> other$orderSetMealItems = other.getOrderSetMealItems();
        if (this$orderSetMealItems == null) {
            if (other$orderSetMealItems != null) {
                return false;
            }
        } else if (!this$orderSetMealItems.equals(other$orderSetMealItems)) {
            return false;
        }
        return true;
    }

    public List<String> getItems() {
        return this.items;
    }

    public List<OrderEntity.OrderData.OrderSetMealItemEntity> getOrderSetMealItems() {
        return this.orderSetMealItems;
    }

    public List<OrderEntity.OrderData.OrderSkuItemEntity> getOrderSkuItems() {
        return this.orderSkuItems;
    }

    public int hashCode() {
        // The primitives fold in the same order that equals checks them, multiplying by 59 each
        // time, with 79 for true and 97 for false. For a fresh instance, from 0 gives 59*59 =
        // 3481, and checkDeliveryLimit false adds 97 to give 3578. The rest continue the same way,
        // with int overflow wrapping silently.
        int result = ((((((((((((((getFrom() + 59) * 59) + (isCheckDeliveryLimit() ? 79 : 97)) * 59) + getSetMealCnt()) * 59) + (isNoUseCpay() ? 79 : 97)) * 59) + getAccountType()) * 59) + getTradeFrom()) * 59) + (isUseRedPacket() ? 79 : 97)) * 59) + getRedPacketAmount();
        String addressId = getAddressId();
        // Each reference field then adds its hash, or 43 when it is null. The order matches the
        // checks in equals.
        int result2 = (result * 59) + (addressId == null ? 43 : addressId.hashCode());
        String payType = getPayType();
        int result3 = (result2 * 59) + (payType == null ? 43 : payType.hashCode());
        String couponCode = getCouponCode();
        int result4 = (result3 * 59) + (couponCode == null ? 43 : couponCode.hashCode());
        List<String> items = getItems();
        int result5 = (result4 * 59) + (items == null ? 43 : items.hashCode());
        String setMealId = getSetMealId();
        int result6 = (result5 * 59) + (setMealId == null ? 43 : setMealId.hashCode());
        String xbizInfo = getXbizInfo();
        int result7 = (result6 * 59) + (xbizInfo == null ? 43 : xbizInfo.hashCode());
        String submitTotalPrice = getSubmitTotalPrice();
        int result8 = (result7 * 59) + (submitTotalPrice == null ? 43 : submitTotalPrice.hashCode());
        String setMealCode = getSetMealCode();
        int result9 = (result8 * 59) + (setMealCode == null ? 43 : setMealCode.hashCode());
        List<OrderEntity.OrderData.OrderSkuItemEntity> orderSkuItems = getOrderSkuItems();
        int result10 = (result9 * 59) + (orderSkuItems == null ? 43 : orderSkuItems.hashCode());
        List<OrderEntity.OrderData.OrderSetMealItemEntity> orderSetMealItems = getOrderSetMealItems();
        return (result10 * 59) + (orderSetMealItems == null ? 43 : orderSetMealItems.hashCode());
    }

    public String getPayType() {
        return this.payType;
    }

    public int getRedPacketAmount() {
        return this.redPacketAmount;
    }

    public int getSetMealCnt() {
        return this.setMealCnt;
    }

    public String getSetMealCode() {
        return this.setMealCode;
    }

    public String getSetMealId() {
        return this.setMealId;
    }

    public String getSubmitTotalPrice() {
        return this.submitTotalPrice;
    }

    public int getTradeFrom() {
        return this.tradeFrom;
    }

    public String getXbizInfo() {
        return this.xbizInfo;
    }

    public boolean isCheckDeliveryLimit() {
        return this.checkDeliveryLimit;
    }

    public boolean isNoUseCpay() {
        return this.noUseCpay;
    }

    public boolean isUseRedPacket() {
        return this.isUseRedPacket;
    }

    public String toString() {
        // The field order here differs from both the declaration order and the equals order:
        // isUseRedPacket and redPacketAmount come last. Lists print through their own toString,
        // and nulls print as "null".
        return "UploadSubmitOrderData(addressId=" + getAddressId() + ", payType=" + getPayType() + ", from=" + getFrom() + ", couponCode=" + getCouponCode() + ", items=" + getItems() + ", checkDeliveryLimit=" + isCheckDeliveryLimit() + ", setMealId=" + getSetMealId() + ", setMealCnt=" + getSetMealCnt() + ", xbizInfo=" + getXbizInfo() + ", submitTotalPrice=" + getSubmitTotalPrice() + ", noUseCpay=" + isNoUseCpay() + ", accountType=" + getAccountType() + ", tradeFrom=" + getTradeFrom() + ", setMealCode=" + getSetMealCode() + ", orderSkuItems=" + getOrderSkuItems() + ", orderSetMealItems=" + getOrderSetMealItems() + ", isUseRedPacket=" + isUseRedPacket() + ", redPacketAmount=" + getRedPacketAmount() + ")";
    }
}
