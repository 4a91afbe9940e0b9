/*
 * Attribute view for SKU selection: one attribute with a stock, name and picture entry for each of
 * its values, plus a label and link in ext.
 */
package com.gartetro.keep.data.model.store;

import java.util.List;

import lombok.Data;

@Data
public class SkuAttrsViewContent {

    private String attId;
    private String attName;

    private List<AttrStocksContent> attributeStocks;


    private AttrDescContent ext;

    @Data
    public static class AttrStocksContent {
        private String attValueId;
        private String attValueName;
        private String picUrl;
        /**
         * Stock is counted per attribute value, not per attribute.
         */
        private int stockCount;

    }

    @Data
    public static class AttrDescContent {
        private String label;
        private String link;
    }
}
