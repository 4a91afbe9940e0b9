/*
 * Response for one product detail page: names, descriptions, prices, purchase limits, stock,
 * images, tags, icons, SKUs and user promotions. Three string fields hold display prices derived
 * locally.
 */
package com.gartetro.keep.data.model.glutton;

import com.google.gson.annotations.Expose;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class GluttonDetailEntity extends CommonResponse {
    private DataEntity data;

    public static class DataEntity {

        @Expose(deserialize = false, serialize = false)
        private String afterItemSalesPrice = null;
        @Expose(deserialize = false, serialize = false)
        private String afterItemMarketPrice = null;
        @Expose(deserialize = false, serialize = false)
        private String afterPrimerPrice = null;

        private String id;
        private String name;
        private String itemDesc;
        /**
         * The market and sale prices here are strings, while primerPrice below is an Integer.
         */
        private String indexMarketPrice;
        private String indexPrice;
        /**
         * Gson keeps a field initializer when it builds the object through the no-arg constructor,
         * so a response without minBuyNum gives 1 here, not 0.
         */
        private int minBuyNum = 1;
        private String itemExtDesc;
        private int expiryType;
        private int isForSale;
        private int stockNum;
        private int warehouseId;
        private String storeRelSchema;

        private AttrExtDTOEntity attrExt;
        private List<IconViewEntity> iconViewList;
        private List<ImageEntity> images;
        private List<TagEntity> tags;
        private List<GluttonSku> skuList;
        private List<PromotionEntity> userPromotionList;

        /**
         * A boxed Integer, so a missing key leaves null. That lets callers tell "no primer price"
         * apart from a price of 0.
         */
        private Integer primerPrice;
        private String message;
    }

    public static class ImageEntity {

        private int indexId;
        private String address;
        private String videoUrl;
    }

    public static class AttrExtDTOEntity {
        private List<GeneralEntity> generals;
        private List<FoodsEntity> foods;
    }


    public static class GeneralEntity {

        private String attId;
        private String productId;
        private String attName;
        private String attVal;
        private String valUnit;
        private String attSchema;
    }

    public static class FoodsEntity {

        private String schema;
        private String name;
        private String imageUrl;
    }

    public static class TagEntity {

        /**
         * Unlike its siblings this field is public and can be read without an accessor.
         */
        public String desc;
        private long id;
        private String icon;
        private String copyWrite;
    }

    public static class IconViewEntity {

        private int type;
        private String text;
        private String target;

    }

    public static class PromotionEntity {
        private int promotionType;
        private boolean effect;
        private String priceTag;
    }
}
