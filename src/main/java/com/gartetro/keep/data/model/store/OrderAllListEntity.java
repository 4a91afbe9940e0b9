/*
 * Holds the orders list shape with one nested, field-less @Data class.
 */
package com.gartetro.keep.data.model.store;

import lombok.Data;

/**
 * The orders list.
 */
@Data
public class OrderAllListEntity {

    @Data
    public static class BackCashEntity {
    }
}
