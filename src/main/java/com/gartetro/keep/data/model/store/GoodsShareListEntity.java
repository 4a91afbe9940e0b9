/*
 * Wraps one DataInfo describing sharing for a SKU: the SKU list, word and image limits, a money
 * and text pair, a show flag and a day count. The hand-written getters match what @Data would
 * generate, so Lombok adds only setters, equals, hashCode and toString.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Description:对此sku的分享列表
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GoodsShareListEntity extends CommonResponse {

    private DataInfo data;

    @Data
    public static class DataInfo {

        private List<OrderSkuContent> skuList;
        /**
         * Both limits are primitive ints, so a payload that omits them leaves 0 rather than null.
         */
        private int wordLimit;
        private int imageLimit;
        private String money;
        private String text;
        private boolean show;
        private int days;

        public List<OrderSkuContent> getSkuList() {
            return skuList;
        }

        public int getDays() {
            return days;
        }

        public String getText() {
            return text;
        }

        public String getMoney() {
            return money;
        }

        public int getImageLimit() {
            return imageLimit;
        }

        public int getWordLimit() {
            return wordLimit;
        }

        public boolean isShow() {
            return show;
        }
    }
}
