/*
 * Lombok @Data holder for one SKU's display data, keeping prices as strings and stock as an int.
 */
package com.gartetro.keep.data.model.store;

import lombok.Data;

@Data
public class ResultAttrsGoodsData {
    private String skuId;
    private String price;
    private String name;
    private String image;
    private String attrNameAndValue;
    private int stock;
    private String marketPrice;
    private String code;
}
