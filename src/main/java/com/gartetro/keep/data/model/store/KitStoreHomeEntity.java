/*
 * Maps a store home response whose data holds three sections read from upper-case JSON keys
 * through Gson's @SerializedName: a banner list, a product list and an evaluation list. Each
 * section wraps a list of item objects, and a ProductItem also nests a set meal, a coupon list and
 * a SaleTag that groups tag items by placement. No class declares accessors, so all values are
 * reached through reflection.
 */
package com.gartetro.keep.data.model.store;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class KitStoreHomeEntity extends CommonResponse {
    private Data data;

    public static class Data{
        /**
         * Gson matches the JSON key in the annotation, not the field name, so the Java field can
         * be renamed freely but changing the string breaks the mapping.
         */
        @SerializedName("CONFIG_BANNER")
        private Banner banner;
        @SerializedName("PRODUCT_HARDWARE")
        private Product product;
        @SerializedName("PRODUCT_RECORD")
        private Evaluation evaluation;

    }

    public static class Banner{
        private List<BannerItem> items;
    }

    public static class BannerItem{
        private String itemId;
        private String itemType;
        private String pic;
        private String url;
    }

    public static class Product{
        private List<ProductItem> items;
    }

    public static class ProductItem{
        private String itemId;
        private List<ImagesContent> images;
        private String favorableRate;
        private int saleCount;
        private String message;
        private String url;
        private String desc;
        private String originalPrice;
        private String name;
        private String primerPrice;
        private String price;
        private String pic;
        private String productId;
        private boolean isSaleOut;

        private SetMealItem setMealItem;

        private List<CouponItem> couponItemList;

        /**
         * Despite the plural name, this is a single SaleTag object; a JSON array under this key
         * would make Gson fail with an expected-object error.
         */
        private SaleTag saleTagMapList;
    }

    public static class SetMealItem{
        private String productId;
        private String setMealId;
        private String name;
        private String desc;
        private String url;
        private String pic;
        private String price;
        private String originalPrice;
    }
    public static class CouponItem{
        private String itemType;
        private int activityId;
        private int amount;
        private boolean received;
        private String showDesc;
        private int status;
    }

    /**
     * Each list holds the tag items for one placement, and any of the three may be null.
     */
    public static class SaleTag{
        private List<SaleTagItem> nameFront;
        private List<SaleTagItem> imgLeftTop;
        private List<SaleTagItem> imgBottom;
    }

    public static class SaleTagItem{
        private String copyWrite;
        private String icon;
        /**
         * sort is a String, so ordering by it compares text: "10" sorts before "9".
         */
        private String sort;
        private String location;
        private int showType;
    }

    public static class Evaluation{
        private List<EvaluationItem> items;
    }

    public static class EvaluationItem{
        private String id;
        private String productId;
        private String productName;
        private String recordId;
        private String recordName;
        private String introduce;
        private String authorName;
        private String authorAvatar;
        private String photo;
        private String schema;
        private int status;
        private int choosed;
        private int readCount;
    }
}
