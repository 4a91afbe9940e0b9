/*
 * Holds one combo's detail, with its purchase limit, three price strings and SKU list, alongside
 * the inherited response fields.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.common.utils.FormatUtils;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GoodsComboDetailEntity extends CommonResponse {

    private GoodsComboDetailData data;

    @Data
    public static class GoodsComboDetailData implements Serializable {

        private String id;
        private String name;
        private int maxBuyNum;
        private String orignPrice;
        private String savePrice;
        private String setMealPrice;
        private List<OrderSkuContent> skuList;

        /**
         * These hand-written getters replace the Lombok ones, so callers get each raw price string
         * passed through FormatUtils.formatInterval, while the field itself keeps the unformatted
         * value.
         */
        public String getOrignPrice() {
            return FormatUtils.formatInterval(orignPrice);
        }

        public String getSavePrice() {
            return FormatUtils.formatInterval(savePrice);
        }

        public String getSetMealPrice() {
            return FormatUtils.formatInterval(setMealPrice);
        }
    }


}
