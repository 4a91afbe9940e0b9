/*
 * Describes one SKU with its prices, stock, barcode, status, weight, attributes and images. The
 * sale and market price getters take the place of Lombok's and return yuan strings. The primer
 * price getter converts once and caches the result in afterPrimerPrice.
 */
package com.gartetro.keep.data.model.store;

import android.text.TextUtils;

import app.util4.FormatUtils;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * afterPrimerPrice counts in equals and hashCode, so both can change after the first
 * getPrimerPrice call.
 */
@EqualsAndHashCode
@ToString
@Data
public class SkuContents {

    private String id;
    private String name;
    private String salePrice;
    private String marketPrice;
    private int stock;       // 商品库存
    private String barcode;  // 商品条形码
    private String status;  // 商品上下架
    private String weight;  // 商品重量
    private List<SkuAttrsContent> attributes;
    private List<SkuImagesContent> skuImages;
    private int isMain;
    private String primerPrice;  // 原价
    private String afterPrimerPrice;
    private String code;

    public String getSalePrice() {
        return FormatUtils.fenListToYuan(salePrice);
    }

    public String getMarketPrice() {
        return FormatUtils.fenListToYuan(marketPrice);
    }

    // Lazily derives and caches afterPrimerPrice from primerPrice, defaulting to "0"
    public String getPrimerPrice() {
        // A later setPrimerPrice does not refresh this cached value.
        if (this.afterPrimerPrice != null) {
            return afterPrimerPrice;
        }
        if (primerPrice != null) {
            afterPrimerPrice = FormatUtils.trimTrailingZeros(FormatUtils.fenToYuan(primerPrice));
            // Falls back to "0" when the conversion yields null or empty text.
            if (TextUtils.isEmpty(afterPrimerPrice)) {
                afterPrimerPrice = "0";
            }
        } else {
            afterPrimerPrice = "0";
        }
        return afterPrimerPrice;
    }
}
