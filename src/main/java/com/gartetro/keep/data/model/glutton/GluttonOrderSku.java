/*
 * Holds one orderable SKU: its ids, name, picture, price, sale price, quantity, stock, expiry type
 * and attribute list, plus three extra String fields that are excluded through @Expose.
 */
package com.gartetro.keep.data.model.glutton;

import com.google.gson.annotations.Expose;

import java.util.List;

public class GluttonOrderSku {

    private String skuId;
    private String proId;
    private String skuName;
    private String skuPic;
    private int price;
    private int qty;
    @Expose(deserialize = false, serialize = false)
    private String afterConvertPrice;

    private List<GluttonSkuAttrEntity> attrList;
    private String schema;
    private int expiryType;
    private String hint;
    private String tagInfo;

    private int salePrice;
    @Expose(deserialize = false, serialize = false)
    private String afterConvertSalePrice;

    private int stock;
    @Expose(deserialize = false, serialize = false)
    private String afterConvertAttrDesc = null;

}
