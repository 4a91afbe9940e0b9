/*
 * Lombok generates getters, equals, hashCode and toString over a SKU id, product id, quantity and
 * promotion code.
 */
package com.gartetro.keep.data.model.store;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class AddMarkupData {

    private String addSkuId;
    private String addProId;
    private int qty;
    private String promotionCode;
}
