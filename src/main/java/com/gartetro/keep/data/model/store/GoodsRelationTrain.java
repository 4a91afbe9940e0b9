/*
 * Pairs a product id and name with a title, train name and schema.
 */
package com.gartetro.keep.data.model.store;

public class GoodsRelationTrain {
    private String productId;
    private String productName;
    private String title;
    private String trainName;
    private String trainSchema;

}
