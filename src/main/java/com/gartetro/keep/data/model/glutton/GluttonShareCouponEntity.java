/*
 * Models a share-coupon response whose data carries the orderNo, a shareTitle string and a
 * shareBackgroundImage string.
 */
package com.gartetro.keep.data.model.glutton;

import com.gartetro.keep.data.model.common.CommonResponse;

public class GluttonShareCouponEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {

        private String orderNo;
        private String shareTitle;
        private String shareBackgroundImage;
    }
}
