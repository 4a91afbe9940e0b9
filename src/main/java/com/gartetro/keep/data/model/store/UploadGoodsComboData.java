/*
 * Serializable value holding a set-meal id, a quantity and a list of SKU ids. It has value-based
 * equals, hashCode and toString. All three use the same field order: setMealId, qty, skuIdList.
 */
package com.gartetro.keep.data.model.store;

import java.io.Serializable;
import java.util.List;

public class UploadGoodsComboData implements Serializable {
    private int qty;
    private int setMealId;
    private List<String> skuIdList;

    public boolean canEqual(Object other) {
        return other instanceof UploadGoodsComboData;
    }

    public int getQty() {
        return this.qty;
    }

    public int getSetMealId() {
        return this.setMealId;
    }

    public List<String> getSkuIdList() {
        return this.skuIdList;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UploadGoodsComboData)) {
            return false;
        }
        UploadGoodsComboData other = (UploadGoodsComboData) o;
        // In this single short-circuit condition, a canEqual refusal or the first mismatching int
        // returns false before the list is examined.
        if (!other.canEqual(this) || getSetMealId() != other.getSetMealId() || getQty() != other.getQty()) {
            return false;
        }
        List<String> this$skuIdList = getSkuIdList();
        List<String> other$skuIdList = other.getSkuIdList();
        // The SKU lists are compared through List.equals, so order matters, and a null list
        // differs from an empty one.
        if (this$skuIdList == null) {
            if (other$skuIdList != null) {
                return false;
            }
        } else if (!this$skuIdList.equals(other$skuIdList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, setMealId 1, qty 2 and a null list give (1+59)*59+2 = 3542, then 3542*59+43
        // = 209021.
        int result = ((getSetMealId() + 59) * 59) + getQty();
        List<String> skuIdList = getSkuIdList();
        return (result * 59) + (skuIdList == null ? 43 : skuIdList.hashCode());
    }

    public String toString() {
        return "UploadGoodsComboData(setMealId=" + getSetMealId() + ", qty=" + getQty() + ", skuIdList=" + getSkuIdList() + ")";
    }
}
