/*
 * Holds one SKU attribute as a single attrNameValue string; GluttonOrderSku keeps a list of these.
 */
package com.gartetro.keep.data.model.glutton;

public class GluttonSkuAttrEntity {

    private String attrNameValue;

}
