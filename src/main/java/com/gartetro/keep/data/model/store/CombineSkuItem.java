/*
 * One SKU line of a combined order: ids, SKU type, quantity and biz type.
 */
package com.gartetro.keep.data.model.store;

public class CombineSkuItem {
    private String skuId;
    private int skuType;
    private int qty;
    private int bizType;
    private String proId;
}
