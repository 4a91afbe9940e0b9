/*
 * One cart line with its promotions, SKUs, item type, quantity and prices, with Lombok accessors.
 */
package com.gartetro.keep.data.model.store;

import app.util4.FormatUtils;

import java.util.List;

import lombok.Data;

@Data
public class ShoppingCartItemContent {

    private List<PromotionListEntity.PromotionData> promotionDescList;
    private List<OrderSkuContent> skuList;
    private int itemType;
    private String price;
    private String salePrice;
    private int qty;

    /**
     * Both price getters take the place of Lombok's and return trimmed yuan text, while the
     * setters store the raw value.
     */
    public String getPrice() {
        return FormatUtils.fenListToYuanTrimmed(price);
    }

    public String getSalePrice() {
        return FormatUtils.fenListToYuanTrimmed(salePrice);
    }
}
