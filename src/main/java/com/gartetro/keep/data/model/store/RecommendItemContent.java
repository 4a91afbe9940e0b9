/*
 * Holds one recommended entry, either a custom guide module or a product pool, whose price strings
 * are stored raw and only reformatted when read.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.common.utils.FormatUtils;

import lombok.Data;

@Data
public class RecommendItemContent {

    /**
     * 1 自定义导流模块 2 商品池
     */
    private int entityType;
    /**
     * id
     */
    private String id;
    /**
     * 名称
     */
    private String name;
    /**
     * 图片
     */
    private String picUrl;
    /**
     * 优惠价格区间
     */
    private String preferentialPrice;
    /**
     * 吊牌价
     */
    private String price;
    /**
     * 跳转地址
     */
    private String redirectUrl;
    /**
     * 状态：1有效, 2失效
     */
    private int status;
    /**
     * 商品类型，1为正常，2为预售
     */
    private int bizType;
    /**
     * 1-折扣（5折） 2-券（满100减15券）
     */
    private int promotionType;

    /**
     * Because this getter is written out, Lombok does not generate one, so every read of price
     * goes through FormatUtils.formatInterval while the setter stores the value unchanged.
     */
    public String getPrice() {
        return FormatUtils.formatInterval(price);
    }

    public String getPreferentialPrice() {
        return FormatUtils.formatInterval(preferentialPrice);
    }
}
