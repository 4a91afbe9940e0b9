/*
 * Response listing member products in two groups, class items and store items, both using the same
 * Product shape. Data also carries jump text, a schema for each group and a general schema. Each
 * Product keeps its prices as strings and may carry a Tag for its top-left corner.
 */
package com.gartetro.keep.data.model.account;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class SuitMemberProductEntity extends CommonResponse {
    private Data data;

    public static class Data {
        private String jumpText;
        private String klassSchema;
        private String storeSchema;
        private String schema;
        private List<Product> klassInfo;
        private List<Product> storeProductInfo;
    }

    public static class Product {
        private String id;
        private String name;
        private String price;
        private String originalPrice;
        private String memberPrice;
        private String image;
        private String schema;
        private String kid;
        private Tag leftTopProductTag;
    }

    public static class Tag {
        private String aliasName;
        private String icon;
    }
}
