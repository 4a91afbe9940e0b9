/*
 * Holds one goods promotion's fields; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.gartetro.keep.data.model.store;

import lombok.Data;

@Data
public class GoodsPromotionContent {
    private String hint;
    private String name;
    private long time;
    private int type;
}
