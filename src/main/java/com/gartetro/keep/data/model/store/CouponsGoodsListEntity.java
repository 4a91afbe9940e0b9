/*
 * Response wrapping a list of RecommendItemContent as data. Equality, hashing and printing are
 * built on the inherited CommonResponse plus that list.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;
import java.util.Objects;

public class CouponsGoodsListEntity extends CommonResponse {
    private List<RecommendItemContent> data;

    public List<RecommendItemContent> getData() {
        return data;
    }

    @Override
    public boolean canEqual(Object other) {
        return other instanceof CouponsGoodsListEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CouponsGoodsListEntity)) {
            return false;
        }
        CouponsGoodsListEntity other = (CouponsGoodsListEntity) o;
        // Calls canEqual on the other object, so a subclass that narrows canEqual can refuse
        // equality from either side.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return Objects.equals(getData(), other.getData());
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        List<RecommendItemContent> list = getData();
        // A null list adds 43; otherwise List.hashCode is used. List.hashCode and List.equals
        // depend on element order, so the same items in another order hash and compare
        // differently.
        return result * 59 + (list == null ? 43 : list.hashCode());
    }

    @Override
    public String toString() {
        return "CouponsGoodsListEntity(data=" + getData() + ")";
    }
}
