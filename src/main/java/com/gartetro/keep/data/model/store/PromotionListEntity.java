/*
 * Carries a list of nested PromotionData records on top of CommonResponse, with equality that also
 * covers the inherited fields.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class PromotionListEntity extends CommonResponse {

    private List<PromotionData> data;

    /**
     * Static, so instances can exist without an outer entity; equality compares only these five
     * fields.
     */
    @Data
    @EqualsAndHashCode
    @ToString
    public static class PromotionData {
        private int type;
        private String promotionType;
        private String showDesc;
        private String url;
        private String promotionCode;
    }
}
