/*
 * Models a goods-detail response as the inherited CommonResponse fields plus one GoodsDetailData
 * payload. The nested types describe recommended items, primer-exclusive pricing and a seckill
 * forecast. Lombok generates getters, equals, hashCode and toString, and the hand-written price
 * getters take the place of the generated ones. Because Lombok reads fields through getters, the
 * generated methods see formatted prices rather than the raw values.
 */
package com.gartetro.keep.data.model.store;

import android.text.TextUtils;

import com.gartetro.keep.data.model.common.CommonResponse;

import app.util4.FormatUtils;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Two entities are equal only if super.equals agrees and their data payloads are equal.
 */
@EqualsAndHashCode(of = "data", callSuper = true)
@ToString(of = {"data"})
@Getter
public class GoodsDetailEntity extends CommonResponse {

    private GoodsDetailData data;

    // Without an of list, equals and hashCode cover every instance field and read it through its
    // getter. Comparing or hashing two instances therefore calls getPrimerPrice and fills its
    // afterPrimerPrice cache as a side effect.
    @EqualsAndHashCode(callSuper = false)
    @ToString(of = {"id", "name", "indexPrice", "indexMarketPrice", "message", "code", "categoryName",
            "enBrand", "cnBrand", "brandDescription", "salesCount", "monthSalesCount", "isForSale", "status",
            "stockNum", "ext", "images", "skus", "tags", "atts", "hasDeliveryLimit", "optimalCouponDesc",
            "salesType", "promotionList", "salesTags", "itemTrainRelationDTO", "presellDTO",
            "calorieCoinExchangeRate", "recommendItemIfos", "itemDetailShareUrl", "presellReserveStatus",
            "primerPrice", "afterPrimerPrice", "isPrimer", "enoughCoin", "caloriePrice", "primerExclusiveDTO",
            "soldOutNotify", "maxActivityStock", "seckillForecastDTO"}, callSuper = false)
    @Getter
    public static class GoodsDetailData implements Serializable {
        private String id;
        private String name;
        private String indexPrice;
        private String indexMarketPrice;
        private String message;
        private String code;
        private String categoryName;
        private String enBrand;
        private String cnBrand;
        private String brandDescription;
        private String salesCount;
        private String monthSalesCount;
        private String isForSale;
        private String status;
        private int stockNum;
        private ExtensionInfoContent ext;
        private List<ImagesContent> images;
        private List<SkuContents> skus;
        private List<GoodsTagsContent> tags;
        private List<SkuAttrsViewContent> atts;
        private boolean hasDeliveryLimit;
        private String optimalCouponDesc;
        private String salesType;
        private List<PromotionListEntity.PromotionData> promotionList;
        private SaleTagEntity salesTags;
        private GoodsRelationTrain itemTrainRelationDTO;
        private GoodsPreSaleEntity presellDTO;
        private String calorieCoinExchangeRate;
        private List<GoodsDetailRecommend> recommendItemIfos;
        private String itemDetailShareUrl;
        private int presellReserveStatus;
        // These Integer fields can hold null, whereas the int and boolean fields default to 0 or
        // false when never set.
        private Integer primerPrice;
        // Cache for getPrimerPrice; once it is non-null it is returned as is, so a later change to
        // primerPrice would not show.
        private String afterPrimerPrice;
        private Integer isPrimer;
        private String enoughCoin;
        private String caloriePrice;
        private PrimerExclusiveDTOEntity primerExclusiveDTO;
        private boolean soldOutNotify;
        private Integer maxActivityStock;
        private ForecastEntity seckillForecastDTO;

        // Formats primerPrice and caches the result in afterPrimerPrice; also used by equals, hashCode and toString.
        public String getPrimerPrice() {
            if (afterPrimerPrice != null) {
                return afterPrimerPrice;
            }
            // A null primerPrice yields "0", and that value is cached too.
            if (primerPrice == null) {
                afterPrimerPrice = "0";
                return afterPrimerPrice;
            }
            afterPrimerPrice = FormatUtils.trimTrailingZeros(FormatUtils.fenToYuan(String.valueOf(primerPrice)));
            // TextUtils.isEmpty also catches a null result, so this getter never returns null or
            // an empty string.
            if (TextUtils.isEmpty(afterPrimerPrice)) {
                afterPrimerPrice = "0";
            }
            return afterPrimerPrice;
        }

        // Not cached: each call formats the raw indexPrice again, and the generated toString,
        // equals and hashCode see this formatted value rather than the stored string.
        public String getIndexPrice() {
            return FormatUtils.fenListToYuan(indexPrice);
        }

        // Uses the fixed variant of the formatter, unlike getIndexPrice, and is likewise not
        // cached.
        public String getIndexMarketPrice() {
            return FormatUtils.fenListToYuanFixed(indexMarketPrice);
        }
    }

    public static class GoodsDetailRecommend {
        private String desc;
        private String icon;
        private String itemId;
        private String name;
        private String price;
        private String schemaUrl;
        private SaleTagEntity salesTags;
    }

    public static class PrimerExclusiveDTOEntity {

        private int exclusive;
        private int isPrimer = 0;
        private String buyPrimerSchema;
        private String primerDesc;
    }

    public static class ForecastEntity {
        private long countDowntTime;
        private long startTime;
        private String price;
    }
}
