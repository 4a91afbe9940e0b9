/*
 * Models a response holding a list of footprint entries, each with ids, type codes, display text
 * and prices kept as unformatted strings. No Lombok annotations or accessors are declared here,
 * unlike the sibling store entities.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class GoodsFootprintEntity extends CommonResponse {
    private List<GoodsFootprint> data;

    public static class GoodsFootprint {
        private int bizType;
        private int entityType;
        private String id;
        private String message;
        private String name;
        private String picUrl;
        private String preferentialPrice;
        private String primerPrice;
        private String price;
        private int saleCount;
        private int status;
        private String redirectUrl;
        private String promotionType;
    }
}
