/*
 * Holds one product SKU with its ids, code, prices, status, stock and attributes, where each
 * attribute names its value through AttrValueEntity. Three String fields excluded through @Expose
 * sit beside the raw prices.
 */
package com.gartetro.keep.data.model.glutton;

import com.google.gson.annotations.Expose;

import java.util.List;

public class GluttonSku {

    private String id;
    private String productId;
    private String name;
    private String code;
    /**
     * marketPrice and salePrice are Strings, while primerPrice is a boxed Integer. primerPrice can
     * therefore be null and must be checked before it is unboxed.
     */
    private String marketPrice;
    private String salePrice;
    private Integer primerPrice;
    private int status;
    private int stock;
    private int isMain;
    private List<AttrEntity> attributes;

    //转化后的商品原价
    @Expose(deserialize = false, serialize = false)
    private String afterItemMarketPrice;
    //转化后的商品售价
    @Expose(deserialize = false, serialize = false)
    private String afterItemSalesPrice;
    //转化后的 primerPrice
    @Expose(deserialize = false, serialize = false)
    private String afterPrimerPrice;

    public static class AttrEntity {

        private String attId;
        private String name;
        /**
         * AttrValueEntity repeats an attId field alongside its own attValId.
         */
        private AttrValueEntity attributeValue;
    }


    public static class AttrValueEntity {

        private String attId;
        private String attValId;
        private String name;

    }

}
