/*
 * Holds one favorited product entry, with Lombok getters, equality and toString, while the two
 * price getters are hand-written to pass the stored strings through FormatUtils.fenListToYuan.
 */
package com.gartetro.keep.data.model.store;

import app.util4.FormatUtils;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class FavoriteContent {
    private String favoriteId;//收藏id
    private String productId;//商品id
    private String name;//商品标题
    private String price;//商品价格
    private String marketPrice;//商品市场价格
    private int promotionType;    //促销类型
    private int bizType;//商品类型
    private int stockNum;//商品库存
    private String isForSale;//是否在销售状态
    private String url;
    /**
     * Lombok names this getter isFavorite(), not isIsFavorite().
     */
    private boolean isFavorite;

    /**
     * Lombok skips its own getter because this one exists, so callers never get the raw price
     * string.
     */
    public String getPrice() {
        return FormatUtils.fenListToYuan(price);
    }

    public String getMarketPrice() {
        return FormatUtils.fenListToYuan(marketPrice);
    }
}
