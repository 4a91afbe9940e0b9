/*
 * Response listing coupons, reusing the store coupon type, and promotions with a name, type and
 * description.
 */
package com.gartetro.keep.data.model.glutton;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.store.CouponsListEntity;

import java.util.List;

public class GluttonCouponEntity extends CommonResponse {
    private DataEntity data;

    public static class DataEntity {
        private List<CouponsListEntity.Coupon> items;
        private List<PromotionEntity> promotionLists;
    }

    /**
     * A different type from other PromotionEntity classes nested in the order, detail and cart
     * responses; here type is an int and there is a desc.
     */
    public static class PromotionEntity {
        private String name;
        private int type;
        private String desc;
    }
}
