/*
 * Holds one product line of an order detail response as a Serializable Lombok value object, with
 * getters for fields that lack a hand-written one, plus toString and equals/hashCode. The price,
 * salePrice and refundPrice getters do not return the raw text. On the first call each one
 * converts the stored string through FormatUtils and keeps the result in a matching cache field,
 * which later calls return unchanged. Nested types carry each item's promotions, attributes and
 * after-sale button.
 */
package com.gartetro.keep.data.model.store;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.gartetro.keep.data.model.pay.OrderSkuTagEntity;

import app.util4.FormatUtils;
import app.util4.NumberParser;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 订单详情商品列表Content
 */
@Getter
@ToString
@EqualsAndHashCode
public class OrderSkuContent implements Serializable {
    private String skuId;
    private String skuCode;
    private String skuName;
    private String skuPic;
    private String proId;
    private String price;            //原价
    private String salePrice;        //现价
    private String entryId;
    private String rateDesc;
    private String schema;
    private String skuTypeDesc;
    private int skuType;
    private int discount;
    private int itemStatus;          //商品状态
    private int qty;                 //购买数量
    private int stockQty;            //库存数量
    private int promotionType;      //活动类型
    private String promotionShowDesc;  //活动展示文案
    private int bizType;           //业务类型
    private int minBuyNum;        //最小起购数
    private boolean checked;        //是否选中
    private boolean enableReview; //是否可以评价该商品
    private int maxBuyNum;        //最大可购买数
    private List<SkuAttrList> attrList;
    private List<SkuPromotionList> skuPromotionList;    //商品活动信息
    private List<String> hintList;
    private String rmaTag;        //售后标签
    private String refundPrice;      //支付价，售后中可退返的价格
    private String setMealCount;     //套餐数量
    private String cartItemId;
    private String transportTimeDesc;//配送时间文案
    private String tagInfo;
    private int reviewReturn; // 评价返现
    private boolean showAfterSalesButton;

    //换算后的价格缓存
    @Expose(deserialize = false, serialize = false)
    private String afterConvertPrice = null;
    @Expose(deserialize = false, serialize = false)
    private String afterConvertSalePrice = null;
    @Expose(deserialize = false, serialize = false)
    private String afterConvertRefundPrice = null;
    //是否可以退货
    private boolean canShowReturn;
    //是否可以换货
    private boolean canShowExchange;
    //缺货文案
    private String stockHint;

    private String itemId;
    //在退货时，退回多少卡路里币
    private int returnCalorieCoins;
    private AfterSaleButtonEntity afterSaleButton;
    //商品ui标签
    private List<OrderSkuTagEntity> tags;
    private List<OrderSkuTagEntity> hints;//商品ui标签
    private SaleTagEntity salesTags;//打标

    // 首次调用时换算并缓存
    public String getPrice() {
        // Any non-null cached value, even an empty one, is returned without converting again.
        if (afterConvertPrice != null) {
            return afterConvertPrice;
        }
        if (TextUtils.isEmpty(price)) {
            this.afterConvertPrice = "";
        } else if (price.indexOf("~") >= 0) {
            this.afterConvertPrice = FormatUtils.fenListToYuanTrimmed(this.price);
        } else {
            this.afterConvertPrice = FormatUtils.trimTrailingZeros(FormatUtils.fenToYuan(this.price));
        }
        return this.afterConvertPrice;
    }

    public String getRefundPrice() {
        if (afterConvertRefundPrice != null) {
            return afterConvertRefundPrice;
        }
        // Only null is treated as missing here, so an empty refundPrice still reaches
        // fenListToYuan, and this getter uses the untrimmed list converter.
        if (refundPrice == null) {
            this.afterConvertRefundPrice = "";
        } else {
            this.afterConvertRefundPrice = FormatUtils.fenListToYuan(refundPrice);
        }
        return this.afterConvertRefundPrice;
    }

    public String getSalePrice() {
        if (afterConvertSalePrice != null) {
            return afterConvertSalePrice;
        }
        // Sale price always uses the trimmed list converter, whether or not it contains "~".
        if (TextUtils.isEmpty(salePrice)) {
            this.afterConvertSalePrice = "";
        } else {
            this.afterConvertSalePrice = FormatUtils.fenListToYuanTrimmed(this.salePrice);
        }
        return this.afterConvertSalePrice;
    }

    public int getSetMealCount() {
        // The count is stored as text and parsed on every call, with 0 passed to NumberParser as
        // the fallback; Lombok generates no getter of its own because this method exists.
        return NumberParser.parseInt(setMealCount,0);
    }

    @Getter
    @ToString
    @EqualsAndHashCode
    public static class SkuPromotionList implements Serializable {
        private String name;
        private int promotionType;  //活动类型
        private String schema;        //活动跳转Schema
        private String showDesc;    //活动类型描述
        private String uriDesc;    //超值换购文案
        private int primerFlag = 0;

    }

    @Getter
    @ToString
    @EqualsAndHashCode
    public static class SkuAttrList implements Serializable {
        private String attrNameValue;

    }

    /**
     * Unlike the two nested classes above, this one has no Lombok annotations, so it gets no
     * generated getters, toString or equals.
     */
    public static class AfterSaleButtonEntity implements Serializable {
        private boolean show;
        private String name;
        private String schema;
        private String desc;
    }

}
