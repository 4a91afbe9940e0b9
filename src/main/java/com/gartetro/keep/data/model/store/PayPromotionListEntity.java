/*
 * Payment promotion list response. The payload holds a name and a list of promotion options, and
 * each option has a code, a display name, a long discount, a type and a selected flag. Neither
 * nested class declares accessors.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

/**
 * 支付优惠列表实体类
 */
public class PayPromotionListEntity extends CommonResponse {
    private PayPromotionListEntity.DataEntity data;

    public static class DataEntity {
        private String name;
        private List<PayPromotionListEntity.Promotion> promotions;
    }

    public static class Promotion {
        private String promotionCode;
        private String displayName;
        private long discount;
        private int promotionType;
        private boolean isSelected;


    }
}
