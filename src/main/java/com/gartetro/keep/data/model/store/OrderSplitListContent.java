/*
 * Lombok value object for one order-split option: its business type, that type's name, a quantity
 * and a selected flag.
 */
package com.gartetro.keep.data.model.store;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class OrderSplitListContent {
    private int bizType;
    private String bizTypeName;
    private int qty;
    private boolean selected;

}
