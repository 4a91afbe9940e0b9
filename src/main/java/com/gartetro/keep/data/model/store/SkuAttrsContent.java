/*
 * One attribute of a SKU (id, name, type) with the single value it takes, with Lombok accessors on
 * both classes.
 */
package com.gartetro.keep.data.model.store;

import lombok.Data;

@Data
public class SkuAttrsContent {
    private String attId;
    private String name;
    private int type;
    private SkuAttrsValue attributeValue;

    @lombok.Data
    public static class SkuAttrsValue {
        private String attValId;
        private String name;
    }
}
