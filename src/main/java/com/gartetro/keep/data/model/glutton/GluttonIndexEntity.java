/*
 * Response for the food store's home page. Its data block gathers brand labels, banners, recipes,
 * a restaurant section with clock-in entries and articles, a checkout banner, navigation icons,
 * product sections and a store-enjoy list. Products appear twice: grouped under titled
 * ProductEntity sections and as a flat enjoyDTOs list, both built from Product. SKUs reuse
 * GluttonSku, and sale tags on store products reuse SaleTagEntity.
 */
package com.gartetro.keep.data.model.glutton;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.store.SaleTagEntity;

import java.util.List;
import java.util.Map;

public class GluttonIndexEntity extends CommonResponse {

    private Data data;

    public static class Data {

        /**
         * Field names such as brandLabelDTOList and foodBySelfDTOS are the JSON keys, so the
         * capitalization must match the server exactly.
         */
        private List<BrandLabel> brandLabelDTOList;
        private List<Banner> bannerInfoList;
        private List<Recipe> foodBySelfDTOS;
        private Restaurant restaurantDTO;
        private CheckoutOrderBannerEntity checkoutOrderBanner;
        private List<Navigate> goldenCircleDTOList;
        private List<ProductEntity> productList;
        /**
         * A flat list of the same Product type used inside each ProductEntity section.
         */
        private List<Product> enjoyDTOs;
        private GluttonStoreEntity gluttonStoreEnjoyDTO;
    }

    public static class BrandLabel {

        private String id;
        private String labelName;
        private String icon;
        private String schema;
    }

    public static class Banner {

        private String id;
        private String photo;
        private String url;
    }

    public static class Recipe {

        private String id;
        private String name;
        private String cover;
    }

    public static class Restaurant {

        private String bgImage;
        private String schema;
        /**
         * The key data here is a list of ClockData entries inside the restaurant block, separate
         * from the response's top-level data.
         */
        private List<ClockData> data;
        private List<Article> articleDTOList;

        public static class ClockData {

            private String id;
            private String title;
            private String description;
            private String itemSchema;
            private String picture;
            private int pioneer;
        }

        public static class Article {

            private String id;
            private String avatar;
            private String content;
            private String objectId;
        }
    }

    public static class CheckoutOrderBannerEntity {

        private String checkoutOrderId;
        /**
         * type is an int; an absent key reads as 0.
         */
        private int type;
        private String bannerText;
        private List<String> userPicList;
    }

    public static class Navigate {

        private String id;
        private String icon;
        private String schema;
        private String name;
        /**
         * An open map of values. If parsed by Gson, JSON numbers arrive as Double and nested
         * objects as maps, so readers must check types before casting.
         */
        private Map<String, Object> monitorParams;
    }

    public static class ProductEntity {

        private String title;
        private List<Product> recommendList;
    }

    public static class Product {

        private String id;
        private String name;
        private String picUrl;
        private String redirectUrl;
        private int status;
        private String calories;
        private int stockNum;
        /**
         * Prices on Product are strings, unlike the int prices in the cart, so display code uses
         * them as sent.
         */
        private String price;
        private String preferentialPrice;
        private String primerPrice;
        private int minBuyNum;
        private int expiryType;
        private String message;
        private List<Tag> salesTagList;
        private List<Tag> initTagList;
        private List<GluttonSku> skuList;

        /**
         * A sale or initial tag with a display type, a sort key and text. Ordering by sort is left
         * to the reader.
         */
        public static class Tag {
            private String id;
            private int showType;
            private int sort;
            private String copyWrite;
        }
    }

    public static class GluttonStoreEntity {
        private String schema;
        private List<StoreProduct> list;

        public static class StoreProduct {
            private String productId;
            private String productName;
            private String price;
            private String preferentialPrice;
            private int promotionType;
            private String redirectUrl;
            private String image;
            /**
             * A single SaleTagEntity, not a list like salesTagList on Product.
             */
            private SaleTagEntity salesTags;
            private int salesType;
        }
    }
}
