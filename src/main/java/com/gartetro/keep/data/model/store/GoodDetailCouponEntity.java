/*
 * Coupon data for a product page: first-order flag and gift, coupon list and two counts; neither
 * class declares accessors.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.BaseModel;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class GoodDetailCouponEntity extends CommonResponse {
    private CouponEntity data;

    /**
     * Non-static inner class, so each instance is tied to an enclosing GoodDetailCouponEntity.
     */
    public class CouponEntity extends BaseModel {
        private boolean isfirstOrder;
        private FirstOrderGiftEntity firstOrderGiftInfo;
        private List<CouponItem> couponList;
        private int totalCount;
        private int invalidCount;

    }
}
