/*
 * One line in the cart: product and SKU ids, prices, quantity limits, stock, check state,
 * attributes and promotions. Three afterConvert strings hold display forms of the attribute
 * description and the two prices.
 */
package com.gartetro.keep.data.model.glutton;

import com.google.gson.annotations.Expose;

import java.util.List;

public class GluttonCartItem {
    /**
     * afterConvertAttrDesc is set to null explicitly, while the two price strings below rely on
     * the default null. All three start as null either way.
     */
    @Expose(deserialize = false, serialize = false)
    private String afterConvertAttrDesc = null;
    @Expose(deserialize = false, serialize = false)
    private String afterConvertSalePrice;
    @Expose(deserialize = false, serialize = false)
    private String afterConvertPrice;

    private String cartItemId;
    private int bizType;
    private String proId;
    private String skuId;
    private String skuCode;
    private String skuName;
    private int skuType;
    private List<PromotionEntity> skuPromotionList;
    private List<String> hintList;
    private int itemStatus;
    private int salePrice;
    private int price;
    /**
     * maxBuyNum and minBuyNum bound qty for this line. As ints they read 0 when the key is absent.
     */
    private int maxBuyNum;
    private int minBuyNum;
    private int qty;
    private int stockQty;
    private String firstNameValue;
    private String secondNameValue;
    private boolean checked;
    private int shelfLifeType;
    private List<GluttonSkuAttrEntity> attrList;
    private String highlightHint;
    private int discount;

    public static class PromotionEntity {
        private String promotionType;
        private String name;
    }
}
