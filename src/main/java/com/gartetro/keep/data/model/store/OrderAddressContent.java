package com.gartetro.keep.data.model.store;

import lombok.Data;

/**
 * The delivery address of an order.
 */
@Data
public class OrderAddressContent {
}
