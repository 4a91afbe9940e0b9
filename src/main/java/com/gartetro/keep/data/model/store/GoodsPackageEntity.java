/*
 * Models the set-meal package response: data carries the package detail, its SKU items with their
 * attribute entries, and a list of related recommended items. Prices arrive as raw strings, and
 * each price field has a hand-written getter that returns PriceUtils.formatPrice of the stored
 * value instead of the raw text.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import app.lib.base.data.utils.PriceUtils;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class GoodsPackageEntity extends CommonResponse {
    private GoodsPackageDetail data;

    @Getter
    @ToString
    @EqualsAndHashCode
    public static class GoodsPackageDetail {
        private String id;//套餐id
        private String name;
        private String description; //描述
        private String savePrice;
        private String orignPrice;//原价格
        private String minSetMealPrice;
        private String minOriginalPrice;
        /**
         * Lombok names these boolean getters isSingleOriginalPrice and isSingleSetMealPrice, not
         * getX.
         */
        private boolean singleOriginalPrice;
        private boolean singleSetMealPrice;
        private String setMealPrice;
        private String headImgUrl;
        private int promotionType;
        private int discount;
        private int maxBuyNum;
        private List<SkuItem> skuList;
        private List<RecommendItem> setMealTopListDTOList;
        private String tips;

        /**
         * A getter with this name already exists, so Lombok generates none and the raw string is
         * reachable only through the field; Lombok's toString, equals and hashCode call getters by
         * default, so they also see formatted prices.
         */
        public String getSavePrice() {
            return PriceUtils.formatPrice(savePrice);
        }

        public String getOrignPrice() {
            return PriceUtils.formatPrice(orignPrice);
        }

        public String getMinSetMealPrice() {
            return PriceUtils.formatPrice(minSetMealPrice);
        }

        public String getMinOriginalPrice() {
            return PriceUtils.formatPrice(minOriginalPrice);
        }

        public String getSetMealPrice() {
            return PriceUtils.formatPrice(setMealPrice);
        }
    }

    @Getter
    @ToString
    @EqualsAndHashCode
    public static class SkuItem {
        private String skuId;
        private String proId; //商品id
        private String skuPic;
        private String skuName;
        private int skuType;
        private int bizType;
        private String price;
        private String rateDesc;
        private int qty;
        private String minSkuPrice;
        private boolean singleSku;

        private List<AttrItem> attrList;

        public String getPrice() {
            return PriceUtils.formatPrice(price);
        }

        public String getMinSkuPrice() {
            return PriceUtils.formatPrice(minSkuPrice);
        }
    }

    @Getter
    @ToString
    @EqualsAndHashCode
    public static class AttrItem {
        private String attrNameValue;
    }

    @Getter
    @ToString
    @EqualsAndHashCode
    public static class RecommendItem {
        private String id;//商品id
        private String name;//标题
        private String headImage;//头图
        private String description;//描述
        private String savePrice;

        public String getSavePrice() {
            return PriceUtils.formatPrice(savePrice);
        }
    }
}
