/*
 * Holds the amounts and lists that make up an order total, with value-based equality, hashing and
 * a text form. Every money field is a String, and bizType is the only primitive. equals checks
 * bizType first and then each reference field null-safely. hashCode folds the same eleven fields
 * in the same order, so two objects that equals accepts always get the same hash. canEqual is
 * called on the other object during equals, so a subclass that overrides it can refuse the
 * comparison and keep equals symmetric.
 */
package com.gartetro.keep.data.model.store;

import java.util.List;

public class TotalViewDataEntity {
    /**
     * The money values are Strings, so equals and hashCode compare their text rather than a
     * number: "10.0" and "10.00" count as different.
     */
    private String totalMoney;
    private String goodsTotalMoney;
    private String shipMoney;
    private String taxesMoney;
    private String taxesDesc;
    private String couponMoney;
    private String comboMoney;
    /**
     * bizType is a primitive that starts at 0, so it never takes part in the null checks that the
     * other fields need.
     */
    private int bizType;
    /**
     * Both lists are compared through List.equals: the sizes must match, the order must match and
     * each element must match by its own equals. A null list and an empty list are not equal.
     */
    private List<OrderListContent.PromotionInfo> promotionInfos;
    private List<OrderEntity.DeductionEntity> deductionEntities;
    private String totalDiscount;

    /**
     * equals calls this on the other object, passing itself, so that both sides must agree the two
     * types are comparable.
     */
    public boolean canEqual(Object other) {
        return other instanceof TotalViewDataEntity;
    }

    public int getBizType() {
        return this.bizType;
    }

    public String getComboMoney() {
        return this.comboMoney;
    }

    public String getCouponMoney() {
        return this.couponMoney;
    }

    public List<OrderEntity.DeductionEntity> getDeductionEntities() {
        return this.deductionEntities;
    }

    @Override
    public boolean equals(Object o) {
        // An object is always equal to itself, which also skips all of the field checks below.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here without any risk of
        // a NullPointerException.
        if (!(o instanceof TotalViewDataEntity)) {
            return false;
        }
        TotalViewDataEntity other = (TotalViewDataEntity) o;
        // Without this check, a subclass that narrows equality could compare as equal from one
        // side only.
        if (!other.canEqual(this)) {
            return false;
        }
        // The cheap primitive comparison runs first, so objects with different bizType values fail
        // before any string or list is compared.
        if (getBizType() != other.getBizType()) {
            return false;
        }
        String this$totalMoney = getTotalMoney();
        String other$totalMoney = other.getTotalMoney();
        // Two nulls count as equal, and a null on only one side fails. The same null-safe pattern
        // repeats for every reference field below.
        if (this$totalMoney == null) {
            if (other$totalMoney != null) {
                return false;
            }
        } else if (!this$totalMoney.equals(other$totalMoney)) {
            return false;
        }
        String this$goodsTotalMoney = getGoodsTotalMoney();
        String other$goodsTotalMoney = other.getGoodsTotalMoney();
        if (this$goodsTotalMoney == null) {
            if (other$goodsTotalMoney != null) {
                return false;
            }
        } else if (!this$goodsTotalMoney.equals(other$goodsTotalMoney)) {
            return false;
        }
        String this$shipMoney = getShipMoney();
        String other$shipMoney = other.getShipMoney();
        if (this$shipMoney == null) {
            if (other$shipMoney != null) {
                return false;
            }
        } else if (!this$shipMoney.equals(other$shipMoney)) {
            return false;
        }
        String this$taxesMoney = getTaxesMoney();
        String other$taxesMoney = other.getTaxesMoney();
        if (this$taxesMoney == null) {
            if (other$taxesMoney != null) {
                return false;
            }
        } else if (!this$taxesMoney.equals(other$taxesMoney)) {
            return false;
        }
        String this$taxesDesc = getTaxesDesc();
        String other$taxesDesc = other.getTaxesDesc();
        if (this$taxesDesc == null) {
            if (other$taxesDesc != null) {
                return false;
            }
        } else if (!this$taxesDesc.equals(other$taxesDesc)) {
            return false;
        }
        String this$couponMoney = getCouponMoney();
        String other$couponMoney = other.getCouponMoney();
        if (this$couponMoney == null) {
            if (other$couponMoney != null) {
                return false;
            }
        } else if (!this$couponMoney.equals(other$couponMoney)) {
            return false;
        }
        String this$comboMoney = getComboMoney();
        String other$comboMoney = other.getComboMoney();
        if (this$comboMoney == null) {
            if (other$comboMoney != null) {
                return false;
            }
        } else if (!this$comboMoney.equals(other$comboMoney)) {
            return false;
        }
        List<OrderListContent.PromotionInfo> this$promotionInfos = getPromotionInfos();
        List<OrderListContent.PromotionInfo> other$promotionInfos = other.getPromotionInfos();
        if (this$promotionInfos == null) {
            if (other$promotionInfos != null) {
                return false;
            }
        } else if (!this$promotionInfos.equals(other$promotionInfos)) {
            return false;
        }
        List<OrderEntity.DeductionEntity> this$deductionEntities = getDeductionEntities();
        List<OrderEntity.DeductionEntity> other$deductionEntities = other.getDeductionEntities();
        if (this$deductionEntities == null) {
            if (other$deductionEntities != null) {
                return false;
            }
        } else if (!this$deductionEntities.equals(other$deductionEntities)) {
            return false;
        }
        String this$totalDiscount = getTotalDiscount();
        String other$totalDiscount = other.getTotalDiscount();
        if (this$totalDiscount == null) {
            if (other$totalDiscount != null) {
                return false;
            }
        } else if (!this$totalDiscount.equals(other$totalDiscount)) {
            return false;
        }
        return true;
    }

    public String getGoodsTotalMoney() {
        return this.goodsTotalMoney;
    }

    public List<OrderListContent.PromotionInfo> getPromotionInfos() {
        return this.promotionInfos;
    }

    public String getShipMoney() {
        return this.shipMoney;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 59 and adds the next field's hash, with 43 used for a null
        // field. For example, bizType 0 with totalMoney null gives (0+59)*59+43 = 3524. int
        // overflow simply wraps, which is acceptable for a hash.
        int result = ((getBizType() + 59) * 59) + (getTotalMoney() == null ? 43 : getTotalMoney().hashCode());
        String goodsTotalMoney = getGoodsTotalMoney();
        int result2 = (result * 59) + (goodsTotalMoney == null ? 43 : goodsTotalMoney.hashCode());
        String shipMoney = getShipMoney();
        int result3 = (result2 * 59) + (shipMoney == null ? 43 : shipMoney.hashCode());
        String taxesMoney = getTaxesMoney();
        int result4 = (result3 * 59) + (taxesMoney == null ? 43 : taxesMoney.hashCode());
        String taxesDesc = getTaxesDesc();
        int result5 = (result4 * 59) + (taxesDesc == null ? 43 : taxesDesc.hashCode());
        String couponMoney = getCouponMoney();
        int result6 = (result5 * 59) + (couponMoney == null ? 43 : couponMoney.hashCode());
        String comboMoney = getComboMoney();
        int result7 = (result6 * 59) + (comboMoney == null ? 43 : comboMoney.hashCode());
        List<OrderListContent.PromotionInfo> promotionInfos = getPromotionInfos();
        int result8 = (result7 * 59) + (promotionInfos == null ? 43 : promotionInfos.hashCode());
        List<OrderEntity.DeductionEntity> deductionEntities = getDeductionEntities();
        int result9 = (result8 * 59) + (deductionEntities == null ? 43 : deductionEntities.hashCode());
        String totalDiscount = getTotalDiscount();
        return (result9 * 59) + (totalDiscount == null ? 43 : totalDiscount.hashCode());
    }

    public String getTaxesDesc() {
        return this.taxesDesc;
    }

    public String getTaxesMoney() {
        return this.taxesMoney;
    }

    public String getTotalDiscount() {
        return this.totalDiscount;
    }

    public String getTotalMoney() {
        return this.totalMoney;
    }

    @Override
    public String toString() {
        // Lists in this text use their own toString, and null fields print as "null". The fields
        // appear in declaration order.
        return "TotalViewDataEntity(totalMoney=" + getTotalMoney() + ", goodsTotalMoney=" + getGoodsTotalMoney() + ", shipMoney=" + getShipMoney() + ", taxesMoney=" + getTaxesMoney() + ", taxesDesc=" + getTaxesDesc() + ", couponMoney=" + getCouponMoney() + ", comboMoney=" + getComboMoney() + ", bizType=" + getBizType() + ", promotionInfos=" + getPromotionInfos() + ", deductionEntities=" + getDeductionEntities() + ", totalDiscount=" + getTotalDiscount() + ")";
    }
}
